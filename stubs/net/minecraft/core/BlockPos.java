// Minecraft 1.21.1 stand-in.
package net.minecraft.core;

import java.util.stream.*;

public record BlockPos(int x, int y, int z) {
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos relative(Direction d) { return offset(d.getStepX(), d.getStepY(), d.getStepZ()); }
    public BlockPos immutable() { return this; }
    public double distSqr(BlockPos o) { return (double) (x - o.x) * (x - o.x) + (double) (y - o.y) * (y - o.y) + (double) (z - o.z) * (z - o.z); }
    public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public static BlockPos containing(net.minecraft.world.phys.Vec3 v) { return containing(v.x, v.y, v.z); }

    /**
     * Yields nothing where a exceeds b on any axis, unlike Minecraft, which orders the corners
     * first.
     */
    public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
        return () -> IntStream.rangeClosed(a.z, b.z).boxed().flatMap(z -> IntStream.rangeClosed(a.y, b.y).boxed()
                .flatMap(y -> IntStream.rangeClosed(a.x, b.x).mapToObj(x -> new BlockPos(x, y, z)))).iterator();
    }
}
