/*
 * Declares the server-side Forge config for bear traps: a static initializer builds the spec once
 * and exposes both the spec, for registration, and the value holder, for reading. The constructor
 * runs inside the builder, defining the general settings under a general section and one
 * subsection per material under materials, each with defaults and allowed ranges enforced by the
 * spec.
 */
package com.elvitia.beartrapmod.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public final class ElviTiaServerConfig {
    public static final ElviTiaServerConfig VALUES;
    public static final ForgeConfigSpec SPEC;

    static {
        // configure runs the constructor against the builder and returns the filled instance with
        // the finished spec, so VALUES and SPEC always describe the same definitions.
        Pair<ElviTiaServerConfig, ForgeConfigSpec> pair = new ForgeConfigSpec.Builder()
                .configure(ElviTiaServerConfig::new);
        VALUES = pair.getLeft();
        SPEC = pair.getRight();
    }

    public final ForgeConfigSpec.BooleanValue autoResetEnabled;
    public final ForgeConfigSpec.IntValue autoResetDelayTicks;
    public final ForgeConfigSpec.IntValue openTriggerCooldownTicks;
    public final ForgeConfigSpec.IntValue struggleBonusTicks;
    public final ForgeConfigSpec.DoubleValue struggleDamage;
    public final ForgeConfigSpec.IntValue releaseSlownessDurationTicks;
    public final ForgeConfigSpec.IntValue releaseSlownessAmplifier;
    public final ForgeConfigSpec.BooleanValue triggerPlayers;
    public final ForgeConfigSpec.BooleanValue triggerMobs;
    public final ForgeConfigSpec.BooleanValue trapBosses;
    public final ForgeConfigSpec.BooleanValue triggerItems;
    public final ForgeConfigSpec.BooleanValue triggerArrows;

    public final MaterialConfig iron;
    public final MaterialConfig gold;
    public final MaterialConfig diamond;
    public final MaterialConfig netherite;

    private ElviTiaServerConfig(ForgeConfigSpec.Builder builder) {
        // Every push must be matched by a pop; the keys defined in between end up in the general
        // section, for example general.autoResetEnabled.
        builder.push("general");

        autoResetEnabled = builder
                .comment("Whether traps automatically rearm after releasing a target.")
                .define("autoResetEnabled", true);

        // Default 60 ticks is a three second wait at 20 ticks per second; 72000 caps it at one
        // hour.
        autoResetDelayTicks = builder
                .comment("Delay before automatic rearming begins.", "20 ticks = 1 second.")
                .defineInRange("autoResetDelayTicks", 60, 0, 72000);

        openTriggerCooldownTicks = builder
                .comment("Grace period after the trap opens.", "The trap cannot trigger during this period.")
                .defineInRange("openTriggerCooldownTicks", 10, 0, 1200);

        // Zero is allowed, making a struggle add no escape progress.
        struggleBonusTicks = builder
                .comment("Ticks added toward escape each time a player struggles.")
                .defineInRange("struggleBonusTicks", 8, 0, 72000);

        struggleDamage = builder
                .comment("Damage dealt each time a trapped player struggles.")
                .defineInRange("struggleDamage", 1.0D, 0.0D, 1024.0D);

        releaseSlownessDurationTicks = builder
                .comment("Duration of Slowness after release.", "Set to 0 to disable the effect.")
                .defineInRange("releaseSlownessDurationTicks", 60, 0, 72000);

        releaseSlownessAmplifier = builder
                .comment("Slowness level after release.", "0 = Slowness I, 1 = Slowness II.")
                .defineInRange("releaseSlownessAmplifier", 1, 0, 255);

        triggerPlayers = builder
                .comment("Whether players can trigger traps.")
                .define("triggerPlayers", true);

        triggerMobs = builder
                .comment("Whether non-player living entities can trigger traps.")
                .define("triggerMobs", true);

        // Defaults to false, so mobs in the bosses tag are not caught unless a server enables
        // this.
        trapBosses = builder
                .comment("Whether boss mobs can be caught by bear traps.",
                        "Entities in the beartrapmod:bosses tag are treated as bosses.")
                .define("trapBosses", false);

        triggerItems = builder
                .comment("Whether dropped items can close traps.")
                .define("triggerItems", true);

        triggerArrows = builder
                .comment("Whether moving arrows can close traps.")
                .define("triggerArrows", true);

        builder.pop();

        // The materials section holds one subsection per material, pushed and popped inside
        // MaterialConfig.
        builder.push("materials");

        // Arguments are damage, trapped ticks and rearm ticks: iron holds a target for 60 ticks,
        // three seconds, and opens in 20, while netherite deals 16 damage for 100 ticks, five
        // seconds.
        iron = new MaterialConfig(builder, "iron", 8.0D, 60, 20);
        gold = new MaterialConfig(builder, "gold", 6.0D, 40, 10);
        diamond = new MaterialConfig(builder, "diamond", 12.0D, 80, 20);
        netherite = new MaterialConfig(builder, "netherite", 16.0D, 100, 15);

        builder.pop();
    }

    /**
     * Groups the three per-material values; each instance owns its own named subsection, so the
     * four materials can share key names without clashing.
     */
    public static final class MaterialConfig {
        public final ForgeConfigSpec.DoubleValue damage;
        public final ForgeConfigSpec.IntValue trapDurationTicks;
        public final ForgeConfigSpec.IntValue resetDurationTicks;

        private MaterialConfig(ForgeConfigSpec.Builder builder,
                String materialName,
                double defaultDamage,
                int defaultTrapDuration,
                int defaultResetDuration) {
            // Pushing the material name first scopes these keys, for example
            // materials.gold.damage.
            builder.push(materialName);

            damage = builder
                    .comment("Damage dealt when the trap catches a living entity.")
                    .defineInRange("damage", defaultDamage, 0.0D, 1024.0D);

            // The lower bound of 1 rules out a zero-tick trap duration; the allowed range is 1 to
            // 72000 ticks.
            trapDurationTicks = builder
                    .comment("How long an entity remains trapped.", "20 ticks = 1 second.")
                    .defineInRange("trapDurationTicks", defaultTrapDuration, 1, 72000);

            resetDurationTicks = builder
                    .comment("Time required for the trap to open while rearming.", "20 ticks = 1 second.")
                    .defineInRange("resetDurationTicks", defaultResetDuration, 1, 72000);

            builder.pop();
        }
    }

    private ElviTiaServerConfig() {
        throw new UnsupportedOperationException();
    }
}
