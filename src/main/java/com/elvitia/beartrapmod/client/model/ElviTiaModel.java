/*
 * Gives GeckoLib the model, texture and animation locations for a placed trap entity; geometry and
 * animation are shared by all traps and the texture follows the entity's material, with the same
 * mapping as the item model.
 */
package com.elvitia.beartrapmod.client.model;

import com.elvitia.beartrapmod.entity.ElviTiaEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ElviTiaModel extends GeoModel<ElviTiaEntity> {
    @Override
    public ResourceLocation getModelResource(ElviTiaEntity animatable) {
        return new ResourceLocation("beartrapmod", "geo/bear_trap.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ElviTiaEntity entity) {
        // Any material besides the three listed cases, or a new one, renders with the default
        // bear_trap texture.
        return switch (entity.getMaterial()) {
            case GOLD -> new ResourceLocation("beartrapmod", "textures/entity/gold_bear_trap.png");
            case DIAMOND -> new ResourceLocation("beartrapmod", "textures/entity/diamond_bear_trap.png");
            case NETHERITE -> new ResourceLocation("beartrapmod", "textures/entity/netherite_bear_trap.png");
            default -> new ResourceLocation("beartrapmod", "textures/entity/bear_trap.png");
        };
    }

    @Override
    public ResourceLocation getAnimationResource(ElviTiaEntity animatable) {
        return new ResourceLocation("beartrapmod", "animations/bear_trap.animation.json");
    }
}
