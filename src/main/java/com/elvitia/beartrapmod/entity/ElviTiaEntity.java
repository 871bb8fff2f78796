/*
 * A placed bear trap entity whose open or closed state, material and colour are kept in synced
 * data, and whose reset and trapping state lives in plain fields. Each server tick applies its own
 * gravity, counts down the trigger cooldown, holds any trapped creature and runs any pending
 * auto-reset. Only after that does an open trap look for something to catch. Per-material numbers
 * and global switches come from ElviTiaServerConfig. A catch moves the trap through closed,
 * holding, released, waiting for auto-reset, resetting and back to open. Player use can pick the
 * trap up, free a victim or re-arm a closed trap.
 */
package com.elvitia.beartrapmod.entity;

import com.elvitia.beartrapmod.advancement.ModAdvancements;
import com.elvitia.beartrapmod.config.ElviTiaServerConfig;
import com.elvitia.beartrapmod.item.ElviTiaItem;
import com.elvitia.beartrapmod.item.ModItems;
import com.elvitia.beartrapmod.tag.ModEntityTypeTags;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Each state change goes through closeTrap, startReset, finishReset, releaseTrappedEntity or
 * startAutoResetDelay, so the flag and counter pairs are changed together.
 */
public class ElviTiaEntity extends Entity implements GeoEntity {
    private static final String NBT_IS_OPEN = "IsOpen";
    private static final String NBT_TRAP_MATERIAL = "TrapMaterial";
    private static final String NBT_TRAP_COLOR = "TrapColor";
    private static final String NBT_OWNER_UUID = "OwnerUUID";
    private static final String NBT_IS_RESETTING = "IsResetting";
    private static final String NBT_RESET_TICKS = "ResetTicks";
    private static final String NBT_IS_WAITING_FOR_AUTO_RESET = "IsWaitingForAutoReset";
    private static final String NBT_AUTO_RESET_DELAY_TICKS = "AutoResetDelayTicks";

    private static final RawAnimation OPEN_ANIMATION = RawAnimation.begin().thenLoop("animation.bear_trap.open");
    private static final RawAnimation CLOSED_ANIMATION = RawAnimation.begin().thenLoop("animation.bear_trap.closed");

    /**
     * The three synced keys must be given values in m_8097_ before any getter here reads them.
     */
    private static final EntityDataAccessor<Boolean> IS_OPEN = SynchedEntityData.m_135353_(ElviTiaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> MATERIAL_ID = SynchedEntityData.m_135353_(ElviTiaEntity.class, EntityDataSerializers.f_135028_);
    // -1 means no custom color
    private static final EntityDataAccessor<Integer> TRAP_COLOR = SynchedEntityData.m_135353_(ElviTiaEntity.class, EntityDataSerializers.f_135028_);

    /**
     * The reset and auto-reset fields are saved to and loaded from the tag. The trapped creature,
     * its tick count, the sneak flag and the trigger cooldown are not.
     */
    private boolean isResetting = false;
    private int resetTicks = 0;
    private boolean isWaitingForAutoReset = false;
    private int autoResetDelayTicks = 0;

    private LivingEntity trappedEntity = null;
    private int trappedTicks = 0;
    /**
     * Sneak state from the last tick, so a struggle counts only when a held sneak first goes down.
     */
    private boolean wasShiftDown = false;
    private int triggerCooldownTicks = 0;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Nullable
    private UUID ownerUuid;

    public ElviTiaEntity(EntityType<? extends ElviTiaEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        // A new trap starts open, iron and without a colour, until m_7378_ or a caller overrides
        // these values.
        this.f_19804_.m_135372_(IS_OPEN, true);
        this.f_19804_.m_135372_(MATERIAL_ID, TrapMaterial.IRON.ordinal());
        this.f_19804_.m_135372_(TRAP_COLOR, -1);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // A missing or unrecognised material name falls back to IRON, and a missing colour or
        // owner key clears that value.
        if (tag.m_128441_(NBT_IS_OPEN)) {
            setOpen(tag.m_128471_(NBT_IS_OPEN));
        }

        if (tag.m_128441_(NBT_TRAP_MATERIAL)) {
            try {
                setMaterial(TrapMaterial.valueOf(tag.m_128461_(NBT_TRAP_MATERIAL)));
            } catch (IllegalArgumentException ignored) {
                setMaterial(TrapMaterial.IRON);
            }
        } else {
            setMaterial(TrapMaterial.IRON);
        }

        if (tag.m_128441_(NBT_TRAP_COLOR)) {
            setTrapColor(tag.m_128451_(NBT_TRAP_COLOR));
        } else {
            clearTrapColor();
        }

        if (tag.m_128403_(NBT_OWNER_UUID)) {
            this.ownerUuid = tag.m_128342_(NBT_OWNER_UUID);
        } else {
            this.ownerUuid = null;
        }

        this.isResetting = tag.m_128471_(NBT_IS_RESETTING);
        this.resetTicks = tag.m_128451_(NBT_RESET_TICKS);
        this.isWaitingForAutoReset = tag.m_128471_(NBT_IS_WAITING_FOR_AUTO_RESET);
        this.autoResetDelayTicks = tag.m_128451_(NBT_AUTO_RESET_DELAY_TICKS);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Material is written by name and not by ordinal, so reordering TrapMaterial constants
        // does not change saved traps. Colour and owner are written only when present, which
        // m_7378_ reads back as cleared.
        tag.m_128379_(NBT_IS_OPEN, isOpen());
        tag.m_128359_(NBT_TRAP_MATERIAL, getMaterial().name());
        if (hasTrapColor()) {
            tag.m_128405_(NBT_TRAP_COLOR, getTrapColor());
        }
        if (this.ownerUuid != null) {
            tag.m_128362_(NBT_OWNER_UUID, this.ownerUuid);
        }
        tag.m_128379_(NBT_IS_RESETTING, this.isResetting);
        tag.m_128405_(NBT_RESET_TICKS, this.resetTicks);
        tag.m_128379_(NBT_IS_WAITING_FOR_AUTO_RESET, this.isWaitingForAutoReset);
        tag.m_128405_(NBT_AUTO_RESET_DELAY_TICKS, this.autoResetDelayTicks);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller picks the looping open or closed clip from the synced flag, so every
        // viewer follows the open state without other messages.
        controllers.add(new AnimationController<>(this, "trap_controller", 0, state -> {
            if (isOpen()) {
                return state.setAndContinue(OPEN_ANIMATION);
            }

            return state.setAndContinue(CLOSED_ANIMATION);
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // All logic below runs only when the level's f_46443_ flag is clear. The synced open flag
        // carries the visible result to every viewer.
        if (this.m_9236_().f_46443_) {
            return;
        }

        tickGravity();
        tickTriggerCooldown();
        tickTrappedEntity();
        tickAutoResetDelay();

        // While resetting, the trap cannot trigger. With a reset duration of 60, the trap opens on
        // the 60th tick after startReset and is checked again from the next tick.
        if (this.isResetting) {
            this.resetTicks++;
            if (this.resetTicks >= getResetDuration()) {
                finishReset();
            }
            return;
        }

        if (!isOpen()) {
            return;
        }

        checkTrigger();
        // checkTrigger may have closed the trap just now, so arrows are checked only when it is
        // still open.
        if (!isOpen()) {
            return;
        }

        checkProjectile();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        ItemStack heldItem = player.m_21120_(hand);

        // The trap tool takes priority. On the server it drops the matching trap item and costs
        // the tool 1 durability before removing the entity.
        if (heldItem.m_150930_(ModItems.TRAP_TOOL.get())) {
            if (!this.m_9236_().f_46443_) {
                playPickupSound();
                this.m_19983_(createDroppedTrapStack());
                heldItem.m_41622_(1, player, target -> target.m_21190_(hand));
                this.m_146870_();
            }

            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        // A trapped player cannot free themselves by using the trap. Only someone else can release
        // them.
        if (this.trappedEntity != null && this.trappedEntity.m_20148_().equals(player.m_20148_())) {
            return InteractionResult.FAIL;
        }

        if (this.trappedEntity != null) {
            if (!this.m_9236_().f_46443_) {
                releaseTrappedEntity();
            }

            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        // Use of an open, empty trap does nothing and passes on. A closed trap starts re-arming
        // unless a reset is already running.
        if (isOpen()) {
            return InteractionResult.PASS;
        }

        if (!this.m_9236_().f_46443_ && !this.isResetting) {
            startReset();
        }

        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    public boolean m_271807_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        Entity attacker = source.m_7639_();

        // Only a Player attacker whose m_150110_().f_35937_ is true can remove the trap this way.
        // Every other source leaves it and returns false.
        if (attacker instanceof Player player && player.m_150110_().f_35937_) {
            if (!this.m_9236_().f_46443_) {
                this.m_146870_();
            }
            return true;
        }

        return false;
    }

    /**
     * The first matching entity in list order decides the result, and at most one creature is
     * caught per check.
     */
    private void checkTrigger() {
        if (this.triggerCooldownTicks > 0) {
            return;
        }

        // The pad measures 0.4 by 0.4 blocks across and 0.15 high, starting at the trap's feet.
        AABB triggerBox = new AABB(
                this.m_20185_() - 0.2D,
                this.m_20186_(),
                this.m_20189_() - 0.2D,
                this.m_20185_() + 0.2D,
                this.m_20186_() + 0.15D,
                this.m_20189_() + 0.2D
        );

        List<Entity> entities = this.m_9236_().m_45933_(this, triggerBox);

        for (Entity entity : entities) {
            // Players are handled first because a Player is also a LivingEntity. Without this
            // branch they would be judged by the mob settings.
            if (entity instanceof Player player) {
                if (!ElviTiaServerConfig.VALUES.triggerPlayers.get() || isTrapImmune(player)) {
                    continue;
                }
                triggerTrap(player);
                return;
            }

            if (entity instanceof LivingEntity livingEntity) {
                if (!ElviTiaServerConfig.VALUES.triggerMobs.get() || isTrapImmune(livingEntity)) {
                    continue;
                }
                if (isBossEntity(livingEntity) && !ElviTiaServerConfig.VALUES.trapBosses.get()) {
                    continue;
                }
                triggerTrap(livingEntity);
                return;
            }

            // A dropped item snaps the trap shut but is not held or damaged, and the trap then
            // waits for manual re-arming.
            if (entity instanceof ItemEntity && ElviTiaServerConfig.VALUES.triggerItems.get()) {
                closeTrap();
                return;
            }
        }
    }

    private void triggerTrap(LivingEntity target) {
        // closeTrap runs first so it cancels any reset or auto-reset timer before the new catch is
        // recorded.
        closeTrap();
        dealDamage(target);

        this.trappedEntity = target;
        this.trappedTicks = 0;
        this.wasShiftDown = false;

        // Only non-player catches count for the owner's advancement.
        if (!(target instanceof Player)) {
            awardMobCaughtAdvancement();
        }
    }

    private void checkProjectile() {
        if (!ElviTiaServerConfig.VALUES.triggerArrows.get()) {
            return;
        }

        if (this.triggerCooldownTicks > 0) {
            return;
        }

        // Arrows are looked for in a wider box than creatures, 1 by 1 block and 0.35 high.
        AABB projectileBox = new AABB(
                this.m_20185_() - 0.5D,
                this.m_20186_(),
                this.m_20189_() - 0.5D,
                this.m_20185_() + 0.5D,
                this.m_20186_() + 0.35D,
                this.m_20189_() + 0.5D
        );

        // Arrows that fail either check in the predicate are ignored.
        List<AbstractArrow> arrows = this.m_9236_().m_6443_(
                AbstractArrow.class,
                projectileBox,
                arrow -> arrow.m_6084_() && arrow.m_20184_().m_82556_() > 0.01D
        );

        // An arrow only closes the trap. Nothing is caught, and the trap waits for manual
        // re-arming.
        if (!arrows.isEmpty()) {
            closeTrap();
        }
    }

    private void dealDamage(LivingEntity target) {
        float damage = getMaterialConfig().damage.get().floatValue();
        // A configured damage of zero or less makes the catch harmless, though the creature is
        // still held.
        if (damage <= 0.0F) {
            return;
        }

        target.m_6469_(this.m_269291_().m_269264_(), damage);
    }

    private void tickTrappedEntity() {
        if (this.trappedEntity == null) {
            return;
        }

        // If the holding check on the creature fails, the trap lets go with no sound or effect and
        // starts the auto-reset wait.
        if (!this.trappedEntity.m_6084_()) {
            this.trappedEntity = null;
            this.trappedTicks = 0;
            this.wasShiftDown = false;
            startAutoResetDelay();
            return;
        }

        // The creature's motion is zeroed and it is moved back onto the trap every tick, which
        // holds it in place.
        this.trappedEntity.m_20334_(0.0D, 0.0D, 0.0D);
        this.trappedEntity.m_6021_(this.m_20185_(), this.m_20186_(), this.m_20189_());

        if (this.trappedEntity instanceof Player player) {
            boolean shiftDown = player.m_6144_();

            // A struggle counts only on the tick sneak is first pressed. With a duration of 100
            // and a bonus of 20, a press adds 21 ticks that tick, so about five presses free a
            // player early.
            if (shiftDown && !this.wasShiftDown) {
                this.trappedTicks += ElviTiaServerConfig.VALUES.struggleBonusTicks.get();
                dealStruggleDamage(this.trappedEntity);
                playStruggleSound();
            }

            this.wasShiftDown = shiftDown;
        }

        this.trappedTicks++;

        if (this.trappedTicks >= getMaterialConfig().trapDurationTicks.get()) {
            releaseTrappedEntity();
        }
    }

    private void tickTriggerCooldown() {
        if (this.triggerCooldownTicks > 0) {
            this.triggerCooldownTicks--;
        }
    }

    /**
     * The wait is cancelled if auto-reset is switched off partway through. With a delay of 40, the
     * reset starts on the 40th counted tick.
     */
    private void tickAutoResetDelay() {
        if (!this.isWaitingForAutoReset) {
            return;
        }

        if (!ElviTiaServerConfig.VALUES.autoResetEnabled.get()) {
            this.isWaitingForAutoReset = false;
            this.autoResetDelayTicks = 0;
            return;
        }

        this.autoResetDelayTicks++;

        int delay = ElviTiaServerConfig.VALUES.autoResetDelayTicks.get();
        if (this.autoResetDelayTicks < delay) {
            return;
        }

        this.isWaitingForAutoReset = false;
        this.autoResetDelayTicks = 0;

        // The trap re-arms only if it is still closed and idle, so a trap opened by other means is
        // left alone.
        if (!this.isResetting && !isOpen()) {
            startReset();
        }
    }

    /**
     * No wait is started when auto-reset is disabled or the trap is already open.
     */
    private void startAutoResetDelay() {
        if (!ElviTiaServerConfig.VALUES.autoResetEnabled.get()) {
            this.isWaitingForAutoReset = false;
            this.autoResetDelayTicks = 0;
            return;
        }

        if (isOpen()) {
            this.isWaitingForAutoReset = false;
            this.autoResetDelayTicks = 0;
            return;
        }

        this.isWaitingForAutoReset = true;
        this.autoResetDelayTicks = 0;
    }

    public boolean isOpen() {
        return this.f_19804_.m_135370_(IS_OPEN);
    }

    private void setOpen(boolean open) {
        this.f_19804_.m_135381_(IS_OPEN, open);
    }

    /**
     * beginArming forces the closed state before resetting, so the trap always opens after a full
     * reset duration with the open sound.
     */
    public void beginArming() {
        setOpen(false);
        startReset();
    }

    /**
     * Closing cancels an in-progress reset and any pending auto-reset, so a trap that snaps
     * mid-reset must be re-armed from the start.
     */
    private void closeTrap() {
        setOpen(false);
        this.isResetting = false;
        this.resetTicks = 0;
        this.isWaitingForAutoReset = false;
        this.autoResetDelayTicks = 0;
        playCloseSound();
    }

    private void startReset() {
        this.isWaitingForAutoReset = false;
        this.autoResetDelayTicks = 0;
        this.isResetting = true;
        this.resetTicks = 0;
    }

    private void finishReset() {
        setOpen(true);
        playOpenSound();
        this.isResetting = false;
        this.resetTicks = 0;
        // The cooldown keeps a freshly opened trap from snapping at once on something already
        // standing on it.
        this.triggerCooldownTicks = ElviTiaServerConfig.VALUES.openTriggerCooldownTicks.get();
    }

    private int getResetDuration() {
        return getMaterialConfig().resetDurationTicks.get();
    }

    private void releaseTrappedEntity() {
        playReleaseSound();

        // The release effect is applied only to a creature that passes the check and only for a
        // positive configured duration. Sound, cleanup and the auto-reset wait happen in every
        // case.
        if (this.trappedEntity != null && this.trappedEntity.m_6084_()) {
            int duration = ElviTiaServerConfig.VALUES.releaseSlownessDurationTicks.get();
            int amplifier = ElviTiaServerConfig.VALUES.releaseSlownessAmplifier.get();

            if (duration > 0) {
                this.trappedEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, amplifier));
            }
        }

        this.trappedEntity = null;
        this.trappedTicks = 0;
        this.wasShiftDown = false;
        startAutoResetDelay();
    }

    private ItemStack createDroppedTrapStack() {
        // The switch must cover every TrapMaterial constant, and the item chosen keeps the trap's
        // material when it is picked up.
        ItemStack result = switch (getMaterial()) {
            case IRON -> new ItemStack(ModItems.BEAR_TRAP.get());
            case GOLD -> new ItemStack(ModItems.GOLD_BEAR_TRAP.get());
            case DIAMOND -> new ItemStack(ModItems.DIAMOND_BEAR_TRAP.get());
            case NETHERITE -> new ItemStack(ModItems.NETHERITE_BEAR_TRAP.get());
        };

        // The color is carried over only when set, and only onto ElviTiaItem stacks.
        if (hasTrapColor() && result.m_41720_() instanceof ElviTiaItem trapItem) {
            trapItem.setTrapColor(result, getTrapColor());
        }

        return result;
    }

    private void playCloseSound() {
        // The snap uses volume 10 and pitch 2, so it carries well beyond the other trap sounds.
        this.m_9236_().m_5594_(
                null,
                this.m_20183_(),
                SoundEvents.f_12055_,
                SoundSource.BLOCKS,
                10.0F,
                2.0F
        );
    }

    private void playOpenSound() {
        this.m_9236_().m_5594_(
                null,
                this.m_20183_(),
                SoundEvents.f_12012_,
                SoundSource.BLOCKS,
                2.0F,
                1.0F
        );
    }

    private void playStruggleSound() {
        this.m_9236_().m_5594_(
                null,
                this.m_20183_(),
                SoundEvents.f_11745_,
                SoundSource.BLOCKS,
                0.7F,
                1.0F
        );
    }

    private void playReleaseSound() {
        this.m_9236_().m_5594_(
                null,
                this.m_20183_(),
                SoundEvents.f_11794_,
                SoundSource.BLOCKS,
                2.0F,
                1.0F
        );
    }

    /**
     * Pickup uses the same sound event as a struggle, only louder.
     */
    private void playPickupSound() {
        this.m_9236_().m_5594_(
                null,
                this.m_20183_(),
                SoundEvents.f_11745_,
                SoundSource.BLOCKS,
                1.2F,
                1.0F
        );
    }

    private void dealStruggleDamage(LivingEntity target) {
        float damage = ElviTiaServerConfig.VALUES.struggleDamage.get().floatValue();
        if (damage <= 0.0F) {
            return;
        }

        // The award is checked only when the hit actually landed and the player then fails the
        // check, so a struggle counts only if it caused that result.
        boolean damaged = target.m_6469_(this.m_269291_().m_269264_(), damage);

        if (!damaged) {
            return;
        }

        if (target instanceof ServerPlayer player && !player.m_6084_()) {
            ModAdvancements.awardDiedStruggling(player);
        }
    }

    /**
     * Airborne traps gain 0.08 downward speed per tick before moving, then all motion is scaled by
     * 0.98. From rest this gives -0.08 and then -0.0784. Vertical motion is zeroed once m_20096_
     * is true.
     */
    private void tickGravity() {
        Vec3 movement = this.m_20184_();
        if (!this.m_20096_()) {
            this.m_20334_(movement.f_82479_, movement.f_82480_ - 0.08D, movement.f_82481_);
        }

        this.m_6478_(MoverType.SELF, this.m_20184_());
        this.m_20256_(this.m_20184_().m_82542_(0.98D, 0.98D, 0.98D));

        if (this.m_20096_()) {
            this.m_20334_(this.m_20184_().f_82479_, 0.0D, this.m_20184_().f_82481_);
        }
    }

    public void setMaterial(TrapMaterial material) {
        this.f_19804_.m_135381_(MATERIAL_ID, material.ordinal());
    }

    public TrapMaterial getMaterial() {
        int materialId = this.f_19804_.m_135370_(MATERIAL_ID);
        TrapMaterial[] materials = TrapMaterial.values();

        // A synced ordinal outside the enum range reads as IRON rather than throwing.
        if (materialId < 0 || materialId >= materials.length) {
            return TrapMaterial.IRON;
        }

        return materials[materialId];
    }

    /**
     * Any stored value of zero or more counts as a colour, since only clearTrapColor writes a
     * negative value.
     */
    public boolean hasTrapColor() {
        return this.f_19804_.m_135370_(TRAP_COLOR) >= 0;
    }

    /**
     * With no colour set, callers get white (0xFFFFFF). Otherwise the value is reduced to its low
     * 24 bits.
     */
    public int getTrapColor() {
        int rgb = this.f_19804_.m_135370_(TRAP_COLOR);
        if (rgb < 0) {
            return 0xFFFFFF;
        }

        return rgb & 0xFFFFFF;
    }

    /**
     * Masking keeps the stored value non-negative, so setTrapColor(-1) stores 0xFFFFFF and does
     * not clear the colour.
     */
    public void setTrapColor(int rgb) {
        this.f_19804_.m_135381_(TRAP_COLOR, rgb & 0xFFFFFF);
    }

    public void clearTrapColor() {
        this.f_19804_.m_135381_(TRAP_COLOR, -1);
    }

    /**
     * Per-material damage, hold duration and reset duration all come from the config section
     * chosen here.
     */
    private ElviTiaServerConfig.MaterialConfig getMaterialConfig() {
        return switch (getMaterial()) {
            case IRON -> ElviTiaServerConfig.VALUES.iron;
            case GOLD -> ElviTiaServerConfig.VALUES.gold;
            case DIAMOND -> ElviTiaServerConfig.VALUES.diamond;
            case NETHERITE -> ElviTiaServerConfig.VALUES.netherite;
        };
    }

    /**
     * Both checks use entity-type tags, so which entities count as bosses or immune is decided by
     * tag data and not by this code.
     */
    private boolean isBossEntity(LivingEntity entity) {
        return entity.m_6095_().m_204039_(ModEntityTypeTags.BOSSES);
    }

    private boolean isTrapImmune(LivingEntity entity) {
        return entity.m_6095_().m_204039_(ModEntityTypeTags.TRAP_IMMUNE);
    }

    public void setOwnerUuid(@Nullable UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    @Nullable
    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    private void awardMobCaughtAdvancement() {
        // The owner must be set, the level must have a server, and the owner must be found among
        // its online players, or nothing is awarded.
        if (this.ownerUuid == null || this.m_9236_().m_7654_() == null) {
            return;
        }

        ServerPlayer owner = this.m_9236_().m_7654_().m_6846_().m_11259_(this.ownerUuid);
        if (owner != null) {
            ModAdvancements.awardMobCaught(owner);
        }
    }
}
