/*
 * Names two entity-type tags, beartrapmod:bosses and beartrapmod:trap_immune. A TagKey only
 * identifies a tag, so which entity types belong to each comes from tag data, not from this class.
 */
package com.elvitia.beartrapmod.tag;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public final class ModEntityTypeTags {

    public static final TagKey<EntityType<?>> BOSSES = TagKey.m_203882_(Registries.f_256939_,
            new ResourceLocation("beartrapmod", "bosses"));

    public static final TagKey<EntityType<?>> TRAP_IMMUNE = TagKey.m_203882_(Registries.f_256939_,
            new ResourceLocation("beartrapmod", "trap_immune"));

    private ModEntityTypeTags() {
    }
}
