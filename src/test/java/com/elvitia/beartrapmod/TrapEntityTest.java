/*
 * Drives placed traps tick by tick in the shared world to pin down the trap entity's behaviour:
 * arming delay, what triggers it and what is caught, damage, pinning, release with Slowness,
 * player struggling, the owner's advancement, use and attack handling, rearming, saving and
 * falling. Each test starts from the default config, because GameTest loads the configs from a
 * fresh folder. Tests change values through ElviTiaServerConfig.VALUES while the level runs.
 */
package com.elvitia.beartrapmod;

import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elvitia.beartrapmod.config.ElviTiaServerConfig;
import com.elvitia.beartrapmod.entity.*;
import com.elvitia.beartrapmod.item.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class TrapEntityTest extends GameTest {
    /**
     * A second zombie type under the test namespace. It is the entity below that must not close a
     * trap, even with mobs allowed to trigger it.
     */
    static final EntityType<Zombie> IMMUNE_ZOMBIE = Registry.of(Registries.f_256939_).register(new ResourceLocation("test", "immune_zombie"),
            EntityType.Builder.m_20704_(Zombie::new, MobCategory.MISC).m_20712_("immune_zombie"));

    final ElviTiaServerConfig config = ElviTiaServerConfig.VALUES;

    Zombie zombie() {
        return EntityType.ZOMBIE.m_20615_(level);
    }

    ItemEntity dropped() {
        return new ItemEntity(level, 0, 0, 0, new ItemStack(ModItems.TRAP_TOOL.get()));
    }

    boolean slowed(LivingEntity entity) {
        return entity.m_21023_(MobEffects.f_19597_);
    }

    /**
     * Looks the advancement up by id on the server and asks the player's progress for it whether
     * it is done.
     */
    boolean advanced(ServerPlayer player, String advancement) {
        return player.m_8960_().m_135996_(server.m_129889_().m_136041_(new ResourceLocation("beartrapmod", advancement))).m_8193_();
    }

    @Test
    void aPlacedTrapArmsThenOpensAndCanBeRearmedWhenClosed() {
        ElviTiaEntity trap = place(ModItems.BEAR_TRAP.get());
        tick(19);
        assertFalse(trap.isOpen());
        tick(1);
        assertTrue(trap.isOpen());
        // The trap is placed closed and opens on the 20th tick with a sound.
        assertTrue(level.playedSounds.contains(SoundEvents.f_12012_));
        onTrap(trap, zombie());
        // The zombie stands on the trap from the tick it opens, yet the trap stays open nine more
        // ticks and closes on the tenth. That is why armed() waits 30 ticks: 20 to open plus 10 of
        // cooldown.
        tick(9);
        assertTrue(trap.isOpen());
        tick(1);
        assertFalse(trap.isOpen());

        clear();
        ElviTiaEntity emptyTrap = armed();
        onTrap(emptyTrap, dropped());
        tick(1);
        // A dropped item has closed the trap with nothing caught, and using that empty closed trap
        // returns CONSUME and starts a new 20-tick arming.
        assertEquals(CONSUME, emptyTrap.m_6096_(owner, InteractionHand.MAIN_HAND));
        tick(19);
        assertFalse(emptyTrap.isOpen());
        tick(1);
        assertTrue(emptyTrap.isOpen());
    }

    @Test
    void aMobInTheOpenTrapIsCaughtHurtPinnedAndReleasedWithSlowness() {
        ElviTiaEntity trap = armed();
        Zombie zombie = onTrap(trap, zombie());
        tick(1);
        assertFalse(trap.isOpen());
        assertTrue(level.playedSounds.contains(SoundEvents.f_12055_));
        // One tick after stepping in, the zombie is caught with a sound and drops from a zombie's
        // 20 health to 12, so an iron trap deals 8.
        assertEquals(12.0F, zombie.m_21223_());
        // Moving the zombie two blocks off does not free it, since later ticks put it back on the
        // trap's x.
        zombie.m_6034_(trap.m_20185_() + 2, trap.m_20186_(), trap.m_20189_());
        tick(59);
        assertEquals(trap.m_20185_(), zombie.m_20185_());
        assertFalse(slowed(zombie));
        tick(1);
        // The hold lasts 60 ticks after the catch. On the next tick the zombie is released with
        // Slowness lasting 60 ticks at amplifier 1, which the game shows as level II.
        assertEquals(60, zombie.m_21124_(MobEffects.f_19597_).m_19557_());
        assertEquals(1, zombie.m_21124_(MobEffects.f_19597_).m_19564_());
        assertTrue(level.playedSounds.contains(SoundEvents.f_11794_));
    }

    @Test
    void switchedOffAndTaggedTriggersAreSkipped() {
        config.triggerPlayers.set(false);
        config.triggerMobs.set(false);
        config.triggerItems.set(false);
        config.triggerArrows.set(false);
        ElviTiaEntity trap = armed();
        onTrap(trap, join());
        onTrap(trap, zombie());
        onTrap(trap, dropped());
        onTrap(trap, new Arrow(level, 0, 0, 0)).m_20334_(0.5D, 0, 0);
        // With all four trigger kinds off, a player, a zombie, a dropped item and a moving arrow
        // on one trap all leave it open.
        tick(1);
        assertTrue(trap.isOpen());
        config.triggerMobs.set(true);
        clear();
        ElviTiaEntity bossTrap = armed();
        onTrap(bossTrap, EntityType.WITHER.m_20615_(level));
        onTrap(bossTrap, IMMUNE_ZOMBIE.m_20615_(level));
        // With mobs on again, the wither and the immune zombie still leave the trap open, and
        // setting trapBosses alone lets the next tick close it.
        tick(1);
        assertTrue(bossTrap.isOpen());
        config.trapBosses.set(true);
        tick(1);
        assertFalse(bossTrap.isOpen());
    }

    @Test
    void droppedItemsAndMovingArrowsCloseTheTrapWithoutCatching() {
        ElviTiaEntity trap = armed();
        onTrap(trap, dropped());
        tick(1);
        assertFalse(trap.isOpen());
        onTrap(trap, zombie());
        // An item closes the trap but holds nothing; a zombie put on it afterwards changes
        // nothing, and the trap stays closed for 200 ticks.
        tick(200);
        assertFalse(trap.isOpen());

        clear();
        ElviTiaEntity arrowTrap = place(ModItems.BEAR_TRAP.get());
        tick(20);
        // The arrow starts 0.45 east of the trap's centre, 0.3 up. Stopping it just as the
        // ten-tick cooldown ends keeps the trap open, and giving it speed again closes it one tick
        // later, so only a moving arrow counts.
        Arrow arrow = new Arrow(level, arrowTrap.m_20185_() + 0.45D, arrowTrap.m_20186_() + 0.3D, arrowTrap.m_20189_());
        level.m_7967_(arrow);
        arrow.m_20334_(0.5D, 0, 0);
        tick(9);
        arrow.m_20334_(0, 0, 0);
        tick(1);
        assertTrue(arrowTrap.isOpen());
        arrow.m_20334_(0.5D, 0, 0);
        tick(1);
        assertFalse(arrowTrap.isOpen());
    }

    @Test
    void aCaughtPlayerStrugglesFreeSoonerAtACostAndCanDieOfIt() {
        ElviTiaEntity trap = armed();
        ServerPlayer victim = onTrap(trap, join());
        tick(1);
        victim.m_20260_(true);
        tick(2);
        // With m_20260_ set on the caught player, its health is 11 two ticks later and the
        // struggle sound has played.
        assertEquals(11.0F, victim.m_21223_());
        assertTrue(level.playedSounds.contains(SoundEvents.f_11745_));
        tick(49);
        assertFalse(slowed(victim));
        tick(1);
        // Struggling shortens the hold: Slowness comes on the 53rd tick after stepping on, against
        // the zombie's 61st.
        assertTrue(slowed(victim));

        clear();
        ServerPlayer doomed = onTrap(armed(), join());
        tick(1);
        doomed.m_21153_(1.0F);
        doomed.m_20260_(true);
        tick(1);
        assertFalse(doomed.m_6084_());
        // At 1 health a single struggle kills the player, and the player gets died_struggling.
        assertTrue(advanced(doomed, "died_struggling"));
    }

    @Test
    void catchingAMobAwardsTheOnlineOwnerOnly() {
        onTrap(armed(), join());
        tick(1);
        // Catching a player gives the owner no mob_caught advancement; catching a zombie does.
        assertFalse(advanced(owner, "mob_caught"));
        clear();
        onTrap(armed(), zombie());
        tick(1);
        assertTrue(advanced(owner, "mob_caught"));

        clear();
        // This player is never added to the server's player list, so it counts as offline and gets
        // nothing from its trap's catch.
        ServerPlayer offline = new ServerPlayer(server, level);
        ElviTiaEntity trap = armed();
        trap.setOwnerUuid(offline.m_20148_());
        onTrap(trap, zombie());
        tick(1);
        assertFalse(advanced(offline, "mob_caught"));
    }

    @Test
    void usingATrapPicksItUpWithTheToolOrFreesItsCatch() {
        ElviTiaItem diamond = (ElviTiaItem) ModItems.DIAMOND_BEAR_TRAP.get();
        ElviTiaEntity trap = place(diamond);
        trap.setTrapColor(0x00FF00);
        ItemStack tool = hold(owner, ModItems.TRAP_TOOL.get());
        assertEquals(CONSUME, trap.m_6096_(owner, InteractionHand.MAIN_HAND));
        assertTrue(traps().isEmpty());
        // With the tool in hand, using the trap removes it, costs the tool 1 durability and drops
        // the diamond trap item with its colour kept.
        assertEquals(1, tool.m_41773_());
        ItemStack dropped = level.m_6443_(ItemEntity.class, trap.getBoundingBox(), item -> true).get(0).getItem();
        assertSame(diamond, dropped.m_41720_());
        assertEquals(0x00FF00, diamond.getTrapColor(dropped));

        clear();
        trap = armed();
        // Without the tool, an empty armed trap answers PASS. One holding a zombie answers CONSUME
        // and frees it at once, which is why it is already slowed.
        assertEquals(PASS, trap.m_6096_(owner, InteractionHand.MAIN_HAND));
        Zombie zombie = onTrap(trap, zombie());
        tick(1);
        assertEquals(CONSUME, trap.m_6096_(owner, InteractionHand.MAIN_HAND));
        assertTrue(slowed(zombie));

        clear();
        ElviTiaEntity playerTrap = armed();
        ServerPlayer victim = onTrap(playerTrap, join());
        tick(1);
        // A caught player using the trap that holds it gets FAIL.
        assertEquals(FAIL, playerTrap.m_6096_(victim, InteractionHand.MAIN_HAND));
    }

    @Test
    void onlyACreativePlayersAttackBreaksTheTrap() {
        ElviTiaEntity trap = armed();
        // An attack by a player in survival and a plain damage source both return false and leave
        // the trap; setting f_35937_ on the owner's abilities makes the same attack remove it.
        assertFalse(trap.m_6469_(new DamageSource(owner), 5.0F));
        assertFalse(trap.m_6469_(trap.m_269291_().m_269264_(), 5.0F));
        assertFalse(traps().isEmpty());
        owner.m_150110_().f_35937_ = true;
        assertTrue(trap.m_6469_(new DamageSource(owner), 5.0F));
        assertTrue(traps().isEmpty());
    }

    @Test
    void afterAReleaseTheTrapRearmsUnlessAutoResetIsTurnedOff() {
        ElviTiaEntity trap = armed();
        onTrap(trap, zombie());
        tick(60);
        tick(78);
        // The zombie is released on tick 61, and the trap then reopens by itself on tick 139.
        assertFalse(trap.isOpen());
        tick(1);
        assertTrue(trap.isOpen());

        clear();
        ElviTiaEntity stopped = armed();
        onTrap(stopped, zombie());
        tick(70);
        // Turning autoResetEnabled off at tick 70, after the release but before the reopen, keeps
        // the trap closed past tick 139.
        config.autoResetEnabled.set(false);
        tick(69);
        assertFalse(stopped.isOpen());
    }

    @Test
    void savedStateSurvivesALoadAndUnknownOrMissingValuesFallBack() {
        ElviTiaEntity trap = place(ModItems.GOLD_BEAR_TRAP.get());
        trap.setTrapColor(0x123456);
        ElviTiaEntity loaded = ModEntities.BEAR_TRAP.get().m_20615_(level);
        loaded.load(trap.saveWithoutId(new CompoundTag()));
        assertFalse(loaded.isOpen());
        assertEquals(TrapMaterial.GOLD, loaded.getMaterial());
        assertEquals(0x123456, loaded.getTrapColor());
        assertEquals(owner.m_20148_(), loaded.getOwnerUuid());

        // The round trip keeps material, colour and owner. A tag with an unknown material name
        // falls back to IRON, and with no colour, owner or open keys the trap has no colour, a
        // null owner and stays closed.
        CompoundTag unknown = new CompoundTag();
        unknown.m_128359_("TrapMaterial", "COPPER");
        loaded.load(unknown);
        assertEquals(TrapMaterial.IRON, loaded.getMaterial());
        assertFalse(loaded.hasTrapColor());
        assertNull(loaded.getOwnerUuid());
        assertFalse(loaded.isOpen());
    }

    @Test
    void aTrapInTheAirFallsUntilItLands() {
        ElviTiaEntity trap = ModEntities.BEAR_TRAP.get().m_20615_(level);
        trap.m_6034_(0.5D, 66.0D, 0.5D);
        level.m_7967_(trap);
        tick(1);
        // One tick in the air gives a vertical speed of -0.0784, which is 0.08 taken off and the
        // result multiplied by 0.98.
        assertEquals(-0.0784D, trap.m_20184_().f_82480_, 1e-9);
        tick(40);
        assertEquals(64.0D, trap.m_20186_());
        tick(5);
        // It lands on the stone's top at y 64 and stays there five ticks later.
        assertEquals(64.0D, trap.m_20186_());
    }
}
