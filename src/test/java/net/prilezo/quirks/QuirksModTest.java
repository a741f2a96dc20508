/*
 * JUnit tests that drive the mod through Host. Each test gets a new level with a player at (0.5,
 * 64, 0.5), sets items and blocks, ticks the world, and checks velocities, messages and item
 * state. The helpers hold an item with a given look, spawn armor stands on the x axis at z 0.5,
 * place blocks in the z 0 plane and run ticks.
 */
package net.prilezo.quirks;

import static net.minecraft.world.InteractionResult.*;
import static net.prilezo.quirks.init.QuirksModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.decoration.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.neoforged.fml.loading.*;
import net.prilezo.quirks.client.gui.*;
import net.prilezo.quirks.init.*;
import org.junit.jupiter.api.*;

// Each feature is run through the mod as the stand-in host loads it.
class QuirksModTest {
    final ServerLevel level = new ServerLevel();
    final Player player = Host.player(level, 0.5, 64, 0.5);

    @BeforeAll
    static void load() throws Exception {
        // Runs once before any test; every test assumes the mod is already loaded into Host.
        Host.load();
    }

    // Yaw 90 looks west, -90 east; pitch 90 looks down.
    ItemStack hold(ItemLike item, float yRot, float xRot) {
        player.setYRot(yRot);
        player.setXRot(xRot);
        // Two items are given, so a consumable use leaves one behind to check.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 2));
        return player.getMainHandItem();
    }

    InteractionResult use() {
        return Host.use(player, InteractionHand.MAIN_HAND).getResult();
    }

    ArmorStand mob(double x) {
        ArmorStand mob = EntityType.ARMOR_STAND.create(level);
        mob.setPos(x, 64, 0.5);
        level.addFreshEntity(mob);
        return mob;
    }

    BlockPos set(int x, int y, Block block) {
        level.setBlock(new BlockPos(x, y, 0), block.defaultBlockState(), 3);
        return new BlockPos(x, y, 0);
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) level.tick();
    }

    String said() {
        // The latest message. Tests read it right after the action that sends it.
        return player.messages.get(player.messages.size() - 1);
    }

    String tab(Object key) {
        return Host.TABS.get(key).stream().map(s -> Host.id(s.getItem()).getPath()).toList().toString();
    }

    @Test
    void loadRegistersEverythingAndFlameGriefing() {
        // 6 blocks, their items, 9 other items, the tab and the menu.
        assertEquals(23, Host.REGISTRY.size());
        // The rule starts out true.
        assertTrue(level.getGameRules().getBoolean(QuirksModGameRules.FLAME_GRIEFING));
    }

    @Test
    void creativeTabsListTheirEntriesInOrder() {
        // Three lists joined together. First comes the mod's own tab with all fifteen items in the
        // order shown. Then come the vanilla functional blocks and combat tabs with what the mod
        // adds to each.
        assertEquals("[jump_pad, speed_pad, conveyor, zipline, directional_fan, teleport_pad, knockback_spark, grappling_hook, magic_wand, "
                + "flamethrower, waterjet, iceball, measuring_tape, quiver, jet_boots][jump_pad, speed_pad, conveyor][magic_wand, jet_boots]",
                tab(QuirksModTabs.QUIRKS.getKey()) + tab(CreativeModeTabs.FUNCTIONAL_BLOCKS) + tab(CreativeModeTabs.COMBAT));
    }

    @Test
    void placedFanBlowsUpToFiveBlocksAhead() {
        hold(QuirksModBlocks.DIRECTIONAL_FAN.get(), -90, 0);
        Host.place(player, new BlockPos(1, 64, 0));
        // Sneaking at 2.5, right in front of the fan, keeps the player unmoved, as the last assert
        // checks.
        player.setShiftKeyDown(true);
        player.setPos(2.5, 64, 0.5);
        // 7.2 puts the second stand 5.2 from the fan's face at x 2, past the five-block reach.
        ArmorStand ahead = mob(4.5), beyond = mob(7.2);
        ticks(1);
        // It faces east, away from the placer; 2.5 blocks from its face: half of 0.05.
        assertEquals(0.025, ahead.getDeltaMovement().x, 1e-9);
        assertEquals(0, beyond.getDeltaMovement().length() + player.getDeltaMovement().length());
    }

    @Test
    void heldFanPushesTheConeAndRecoils() {
        hold(QuirksModBlocks.DIRECTIONAL_FAN.get(), -90, 0);
        ArmorStand ahead = mob(3.5);
        ticks(1);
        // The stand 3 blocks off gets the full 0.05, and the player recoils west by 0.3 of that.
        assertEquals(0.05, ahead.getDeltaMovement().x, 1e-9);
        assertEquals(-0.015, player.getDeltaMovement().x, 1e-9);
    }

    @Test
    void ziplineLinksCarriesAndRefusesBlockedOrSteepPaths() {
        BlockPos top = new BlockPos(0, 70, 0);
        // The second anchor is 10 east of the first and 4 below it, and placing it links the two.
        for (BlockPos pos : List.of(top, new BlockPos(10, 66, 0))) {
            hold(QuirksModBlocks.ZIPLINE.get(), 0, 0);
            Host.place(player, pos);
        }
        assertEquals("§aZipline Linked!", said());
        Host.useBlock(player, top);
        Entity mount = player.getVehicle();
        // Twenty ticks later the ride has ended and the mount entity is gone.
        ticks(20);
        assertTrue(mount.isRemoved() && player.getVehicle() == null);
        set(5, 68, Blocks.STONE);
        set(10, 68, Blocks.STONE);
        // Stone at (5, 68) lies on the line between (0, 70) and (10, 66), so this ride is refused.
        Host.useBlock(player, top);
        assertEquals("§cPath is obstructed!", said());
        hold(QuirksModBlocks.ZIPLINE.get(), 0, 0);
        // A third zipline placed here ends up as a dropped item near the player, which the next
        // line checks.
        Host.place(player, new BlockPos(10, 70, 0));
        assertEquals(QuirksModBlocks.ZIPLINE.get().asItem(), level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(20), e -> true).get(0).getItem().getItem());
        set(3, 76, QuirksModBlocks.ZIPLINE.get());
        // With a zipline added at (3, 76, 0), 6 blocks above and 3 across from the top anchor, the
        // ride is refused as too steep.
        Host.useBlock(player, top);
        assertEquals("§6Too steep to climb!", said());
    }

    @Test
    void hookPullsToTheAnchorBoostsOnReleaseAndCancelsTheFall() {
        ItemStack hook = hold(GRAPPLING_HOOK.get(), -90, 0);
        set(10, 65, Blocks.STONE);
        // With Pull a mob is hooked instead; once it is gone, the player stays put.
        Host.enchant(hook, "quirks:pull", 1);
        ArmorStand mob = mob(5.5);
        use();
        mob.discard();
        ticks(1);
        assertEquals(0, player.getDeltaMovement().length());
        player.stopUsingItem();
        use();
        ticks(1);
        assertEquals(0.85, player.getDeltaMovement().x, 1e-9);
        assertTrue(player.isNoGravity() && hook.getDamageValue() == 1);
        player.releaseUsingItem();
        // Release scales the speed rather than adding to it: 0.85 becomes 0.8925.
        assertEquals(0.85 * 1.05, player.getDeltaMovement().x, 1e-9);
        // After grappling, a fall with ground within 2.5 below is cancelled.
        set(0, 62, Blocks.STONE);
        player.fallDistance = 10;
        player.setDeltaMovement(0, -0.5, 0);
        ticks(1);
        assertEquals(0, player.fallDistance);
        // That cleared the flag, so the next fall counts.
        player.fallDistance = 10;
        ticks(1);
        assertEquals(10, player.fallDistance);
    }

    @Test
    void tapeMeasuresAndResetsOnlyOnALateSwing() {
        set(0, 61, Blocks.STONE);
        set(3, 65, Blocks.STONE);
        hold(MEASURING_TAPE.get(), 0, 90);
        use();
        player.setYRot(-90);
        player.setXRot(0);
        use();
        // From the stone at (0, 61, 0) below to the one at (3, 65, 0) ahead is √(3² + 4²) = 5.
        assertTrue(player.messages.contains("Total Distance: 5.00 blocks"));
        // After a third use, a swing 5 ticks later still reports Point A. The next swing, one tick
        // after, resets the configuration.
        use();
        ticks(5);
        player.swing(InteractionHand.MAIN_HAND);
        assertTrue(said().startsWith("Point A set"));
        ticks(1);
        player.swing(InteractionHand.MAIN_HAND);
        assertEquals("Measurement configuration reset!", said());
    }

    @Test
    void quiverMenuTakesArrowsAndTheBowDrawsOnThemLast() {
        ItemStack quiver = hold(QUIVER.get(), 0, 0), arrow = new ItemStack(Items.ARROW);
        use();
        assertInstanceOf(QuiverGuiScreen.class, player.screen);
        assertTrue(player.containerMenu.getSlot(0).mayPlace(arrow) && !player.containerMenu.getSlot(0).mayPlace(quiver));
        player.containerMenu.getSlot(0).set(new ItemStack(Items.ARROW, 3));
        // Closing writes the three arrows into the quiver's container component.
        player.closeContainer();
        player.getInventory().setItem(7, arrow);
        // Hotbar slot 1 is selected for the bow, which leaves the quiver in slot 0 and a loose
        // arrow in slot 7.
        player.getInventory().selected = 1;
        hold(Items.BOW, 0, 0);
        // The draws last 5, 1 and 5 ticks, so the quiver ends with 3 − 1 = 2 arrows.
        for (int draw : new int[] {5, 1, 5}) {
            use();
            ticks(draw);
            player.releaseUsingItem();
        }
        // The inventory's arrow went first, the short draw took none, then the quiver gave one.
        assertTrue(arrow.isEmpty());
        assertEquals(2, quiver.get(DataComponents.CONTAINER).nonEmptyItems().iterator().next().getCount());
    }

    @Test
    void wandPushesPullsWithPullAndLiftsAfterTheModeKey() {
        ItemStack wand = hold(MAGIC_WAND.get(), 90, 0);
        ArmorStand mob = mob(5.5);
        // Yaw 90 looks west, away from the stand at x 5.5, so nothing is in view and use fails.
        assertEquals(FAIL, use());
        player.setYRot(-90);
        use();
        assertEquals(1.5, mob.getDeltaMovement().x, 1e-9);
        // Ten ticks let the half-second cooldown run out before the next cast.
        ticks(10);
        // Pull goes on the wand and the hook, Swing on the hook alone.
        assertFalse(Host.enchant(wand, "quirks:swing", 1));
        assertTrue(Host.enchant(wand, "quirks:pull", 1) && Host.enchant(new ItemStack(GRAPPLING_HOOK.get()), "quirks:swing", 1));
        use();
        assertEquals(-1.5, mob.getDeltaMovement().x, 1e-9);
        ticks(10);
        // The press reaches the server as a ChangeModeMessage and switches the wand from Push to
        // Lift, which then overrides Pull.
        Host.pressKey("key.quirks.change_mode");
        use();
        assertEquals(1.0, mob.getDeltaMovement().y, 1e-9);
    }

    @Test
    void padsLaunchSpeedCarryAndTeleport() {
        set(0, 63, QuirksModBlocks.JUMP_PAD.get());
        set(5, 63, QuirksModBlocks.SPEED_PAD.get());
        set(20, 63, QuirksModBlocks.TELEPORT_PAD.get());
        set(40, 63, QuirksModBlocks.TELEPORT_PAD.get());
        hold(QuirksModBlocks.CONVEYOR.get(), -90, 0);
        Host.place(player, new BlockPos(10, 63, 0));
        // Each stand is centred on a pad: x 5.5 on the speed pad, 10.5 on the conveyor and 20.5 on
        // the first teleport pad. The player stands on the jump pad at 0.5.
        ArmorStand sped = mob(5.5), carried = mob(10.5), sent = mob(20.5);
        ticks(2);
        assertEquals(1.2, player.getDeltaMovement().y, 1e-9);
        // Armor stands look south; the conveyor was placed facing east.
        assertEquals(0.8, sped.getDeltaMovement().z, 1e-9);
        assertEquals(0.2, carried.getDeltaMovement().x, 1e-9);
        // The portal cooldown keeps it on the far pad.
        assertEquals(40.5, sent.getX());
    }

    @Test
    void sparkPushesWhatIsNearAndCoolsDown() {
        hold(KNOCKBACK_SPARK.get(), 0, 0);
        // 3 blocks away is inside the 4-block radius; 5 is outside it.
        ArmorStand near = mob(3.5), far = mob(5.5);
        use();
        assertEquals(0.4, near.getDeltaMovement().y, 1e-9);
        // The stand is due east of the player, so the whole 1.2 push is along x.
        assertEquals(1.2, near.getDeltaMovement().x, 1e-9);
        assertEquals(0, far.getDeltaMovement().length());
        // The second use runs into the 20-tick cooldown and passes.
        assertEquals(PASS, use());
    }

    @Test
    void sprayersBurnOnlyWithGriefingAndWaterPutsOut() {
        set(3, 65, Blocks.STONE);
        ItemStack flamethrower = hold(FLAMETHROWER.get(), -90, 0);
        // The stand at 2.5 is in the cone. The stone at x 3 stops the ray on its west face, so the
        // fire goes on (2, 65, 0).
        ArmorStand mob = mob(2.5);
        use();
        // Over 11 ticks the flamethrower wears on tick 0 and tick 10, for 2 damage. Three seconds
        // of fire is 60 ticks.
        ticks(11);
        assertEquals(60, mob.getRemainingFireTicks());
        assertTrue(level.getBlockState(new BlockPos(2, 65, 0)).is(Blocks.FIRE) && flamethrower.getDamageValue() == 2);
        hold(WATERJET.get(), -90, 0);
        use();
        ticks(1);
        assertTrue(level.isEmptyBlock(new BlockPos(2, 65, 0)) && mob.getRemainingFireTicks() == 0);
        assertEquals(0.15, mob.getDeltaMovement().x, 1e-9);
        // With flameGriefing off, the block in front stays empty.
        level.getGameRules().getRule(QuirksModGameRules.FLAME_GRIEFING).set(false, null);
        hold(FLAMETHROWER.get(), -90, 0);
        use();
        ticks(1);
        assertTrue(level.isEmptyBlock(new BlockPos(2, 65, 0)));
    }

    @Test
    void iceballFreezesWhatItHitsAndIsUsedUp() {
        ItemStack iceballs = hold(ICEBALL.get(), -90, 0);
        // At 10 blocks the stand is well within the 32-block range. Its x speed of 1 is zeroed,
        // and one of the two iceballs is used.
        ArmorStand mob = mob(10.5);
        mob.setDeltaMovement(1, 0, 0);
        use();
        assertEquals(300, mob.getTicksFrozen());
        assertEquals(0, mob.getDeltaMovement().length());
        assertEquals(1, iceballs.getCount());
    }

    @Test
    void jetBootsCancelFallsAndLiftJumpsWhileWorn() {
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(JET_BOOTS.get()));
        player.fallDistance = 8;
        // One tick of wearing the boots clears the 8-block fall distance.
        ticks(1);
        // A plain jump gives 0.42 upward, so with the boots it gives 1.02.
        player.jumpFromGround();
        assertEquals(0, player.fallDistance);
        assertEquals(0.42 + 0.6, player.getDeltaMovement().y, 1e-9);
    }
}
