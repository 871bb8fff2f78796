/*
 * Declares the mod's entity types through a deferred register. Its one trap type is built by the
 * supplier only when the register fires on the mod bus, from ElviTiaEntity's constructor, in the
 * MISC category and under the name bear_trap.
 */
package com.elvitia.beartrapmod.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(
            Registries.f_256939_, "beartrapmod");

    public static final RegistryObject<EntityType<ElviTiaEntity>> BEAR_TRAP = ENTITY_TYPES.register("bear_trap",
            () -> EntityType.Builder.m_20704_(ElviTiaEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.2F)
                    .m_20712_("bear_trap"));

    private ModEntities() {
    }
}
