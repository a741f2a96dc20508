/*
 * Turns a single-stack item into a two-click distance gauge. The first server-side use stores the
 * targeted block as point A in the stack's custom data. The second use reads that point back,
 * reports the straight-line distance and per-axis offsets to the player, then clears the stored
 * keys. All state lives in the stack's custom-data tag under PointAX/Y/Z, HasPointA and SetTime,
 * so both clicks must use the same stack. A swing more than 5 ticks after point A was set discards
 * the pending point instead.
 */
package net.prilezo.quirks.item;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class MeasuringTapeItem extends Item {

    public MeasuringTapeItem() {
        super(new Item.Properties().stacksTo(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Only the server ray-traces and writes data; the client skips straight to sidedSuccess at
        // the end.
        if (!level.isClientSide) {
            // Traces up to 64 blocks from the eye with partial tick 1.0. Passing false means
            // fluids are not hit, so aiming at water targets the block behind it.
            HitResult hitResult = player.pick(64.0D, 1.0F, false);

            if (hitResult.getType() == HitResult.Type.BLOCK) {
                BlockHitResult blockHit = (BlockHitResult) hitResult;
                BlockPos pos = blockHit.getBlockPos();

                // Fetch our saved data compound tags
                CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
                // The copy is only read here; writes go through CustomData.update, so edits to
                // this tag would not be saved. With no custom data the tag is empty, getBoolean
                // returns false, and the use sets point A.
                CompoundTag tag = customData != null ? customData.copyTag() : new CompoundTag();

                if (!tag.getBoolean("HasPointA")) {
                    // SET POINT A
                    CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> {
                        t.putInt("PointAX", pos.getX());
                        t.putInt("PointAY", pos.getY());
                        t.putInt("PointAZ", pos.getZ());
                        t.putBoolean("HasPointA", true);
                        // Game time is stored so onEntitySwing can ignore swings within 5 ticks of
                        // setting point A.
                        t.putLong("SetTime", level.getGameTime());
                    });

                    player.sendSystemMessage(Component.literal("Point A set at: ").withStyle(ChatFormatting.GREEN)
                            .append(Component.literal(String.format("[%d, %d, %d]", pos.getX(), pos.getY(), pos.getZ())).withStyle(ChatFormatting.WHITE)));
                    player.playSound(SoundEvents.EXPERIENCE_ORB_PICKUP, 1.0F, 1.2F);

                } else {
                    // SET POINT B AND COMPUTE
                    int ax = tag.getInt("PointAX");
                    int ay = tag.getInt("PointAY");
                    int az = tag.getInt("PointAZ");

                    int bx = pos.getX();
                    int by = pos.getY();
                    int bz = pos.getZ();

                    // Absolute offsets make the result independent of click order. For example,
                    // A=(0,64,0) and B=(3,60,4) give dx=3, dy=4, dz=4.
                    int dx = Math.abs(bx - ax);
                    int dy = Math.abs(by - ay);
                    int dz = Math.abs(bz - az);

                    // Calculate absolute Euclidean 3D Distance metric
                    double distance = Math.sqrt((double) dx * dx + (double) dy * dy + (double) dz * dz);

                    // Output measurements in color-coded chat box
                    player.sendSystemMessage(Component.literal("--- Measuring Tape Results ---").withStyle(ChatFormatting.GOLD));
                    player.sendSystemMessage(Component.literal(String.format("Point A: [%d, %d, %d]", ax, ay, az)).withStyle(ChatFormatting.GRAY));
                    player.sendSystemMessage(Component.literal(String.format("Point B: [%d, %d, %d]", bx, by, bz)).withStyle(ChatFormatting.GRAY));
                    player.sendSystemMessage(Component.literal(String.format("Total Distance: %.2f blocks", distance)).withStyle(ChatFormatting.AQUA));
                    player.sendSystemMessage(Component.literal(String.format("Offsets -> X: %d | Y: %d | Z: %d", dx, dy, dz)).withStyle(ChatFormatting.YELLOW));
                    player.sendSystemMessage(Component.literal("-------------------------------").withStyle(ChatFormatting.GOLD));

                    // Clear tracker to start fresh
                    CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> {
                        t.remove("PointAX");
                        t.remove("PointAY");
                        t.remove("PointAZ");
                        t.remove("HasPointA");
                        t.remove("SetTime");
                    });

                    player.playSound(SoundEvents.PLAYER_LEVELUP, 0.8F, 1.5F);
                }
                // On the server this path is reached only when a block was hit.
                return InteractionResultHolder.success(stack);
            } else {
                player.sendSystemMessage(Component.literal("No block targeted within 64 blocks!").withStyle(ChatFormatting.RED));
            }
        }
        // The client gets success here; the server reaches this line only after a miss and gets
        // consume.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        // Resets happen only for players and only on the server, where the data is authoritative.
        if (entity instanceof Player player && !player.level().isClientSide) {
            // Swinging the tape resets a pending measurement
            CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
            if (customData != null) {
                CompoundTag tag = customData.copyTag();
                if (tag.getBoolean("HasPointA")) {
                    long setTime = tag.getLong("SetTime");
                    // Only reset if more than 5 ticks have passed since point A was set
                    if (player.level().getGameTime() - setTime > 5) {
                        CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> {
                            t.remove("PointAX");
                            t.remove("PointAY");
                            t.remove("PointAZ");
                            t.remove("HasPointA");
                            t.remove("SetTime");
                        });

                        player.sendSystemMessage(Component.literal("Measurement configuration reset!").withStyle(ChatFormatting.RED));
                        player.playSound(SoundEvents.DISPENSER_FAIL, 1.0F, 1.2F);
                        return true;
                    }
                }
            }
        }
        // Used whenever nothing was reset, including on the client and for entities that are not
        // players.
        return super.onEntitySwing(stack, entity);
    }
}
