package com.elvitia.beartrapmod.advancement;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Convenience helper for awarding mod-specific advancement criteria to
 * players.
 * <p>
 * The helper grants the criterion named by the caller. It will do nothing if
 * the
 * requested advancement does not exist or is already completed.
 * </p>
 */
public final class ModAdvancements {

    /**
     * Advancement awarded when a player catches a mob.
     */
    private static final ResourceLocation MOB_CAUGHT = new ResourceLocation(
            "beartrapmod",
            "mob_caught");

    /**
     * Advancement awarded when a player dies while struggling.
     */
    private static final ResourceLocation DIED_STRUGGLING = new ResourceLocation(
            "beartrapmod",
            "died_struggling");

    /**
     * Static-only helper; the private constructor blocks instantiation.
     */
    private ModAdvancements() {
    }

    /**
     * Grants the "caught_mob" criterion of the "mob_caught" advancement to the
     * supplied player.
     *
     * @param player Server-side player to receive the advancement progress.
     */
    public static void awardMobCaught(ServerPlayer player) {
        // The criterion key differs from the advancement name and must match a criterion defined
        // in the mob_caught advancement.
        award(player, MOB_CAUGHT, "caught_mob");
    }

    /**
     * Grants the "died_struggling" advancement criterion to the supplied player.
     *
     * @param player
     *               Server-side player to receive the advancement progress.
     */
    public static void awardDiedStruggling(ServerPlayer player) {
        award(player, DIED_STRUGGLING, "died_struggling");
    }

    /**
     * Shared implementation used by all advancement award helpers.
     * <p>
     * Missing advancements are ignored.
     * </p>
     *
     * @param player
     *                      Player receiving the progress.
     * @param advancementId
     *                      Advancement resource location.
     * @param criterionName
     *                      Criterion key inside the advancement.
     */
    private static void award(ServerPlayer player,
            ResourceLocation advancementId,
            String criterionName) {

        // The lookup may yield null when no advancement with this id is available. That case
        // returns early instead of awarding anything.
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(advancementId);

        if (advancement == null) {
            return;
        }

        AdvancementProgress progress = player.m_8960_().m_135996_(advancement);

        // Grants go through only while the advancement is unfinished, so repeat calls after
        // completion do nothing.
        if (!progress.m_8193_()) {
            player.m_8960_().m_135988_(advancement, criterionName);
        }
    }
}
