// Minecraft 1.21.1 stand-in.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int x, y, z;

    Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int getStepX() { return x; }
    public int getStepY() { return y; }
    public int getStepZ() { return z; }
    /**
     * For UP or DOWN, indexOf gives -1 and this returns SOUTH, where Minecraft throws.
     */
    public Direction getClockWise() { return BY_2D[(java.util.Arrays.asList(BY_2D).indexOf(this) + 1) & 3]; }
    public static Direction fromYRot(double yRot) { return BY_2D[(int) Math.floor(yRot / 90.0 + 0.5) & 3]; }

    public static Direction getNearest(double dx, double dy, double dz) {
        Direction best = NORTH;
        for (Direction d : values()) if (d.x * dx + d.y * dy + d.z * dz > best.x * dx + best.y * dy + best.z * dz) best = d;
        return best;
    }
}
