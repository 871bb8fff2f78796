/*
 * Supplies the GeckoLib geometry, texture and animation locations for the trap item, choosing only
 * the texture by the item's material while geometry and animation stay fixed.
 */
package com.elvitia.beartrapmod.client.model;

import com.elvitia.beartrapmod.item.ElviTiaItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Item-side twin of ElviTiaModel. Keep both texture switches in sync so held and placed traps
 * look alike.
 */
public class ElviTiaItemModel extends GeoModel<ElviTiaItem> {
    @Override
    public ResourceLocation getModelResource(ElviTiaItem animatable) {
        // All materials share the same model file
        return new ResourceLocation("beartrapmod", "geo/bear_trap.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ElviTiaItem item) {
        // GOLD, DIAMOND and NETHERITE get their own texture; every other material value, including
        // any new enum constant, falls through to the plain bear_trap texture.
        return switch (item.getMaterial()) {
            case GOLD -> new ResourceLocation("beartrapmod", "textures/entity/gold_bear_trap.png");
            case DIAMOND -> new ResourceLocation("beartrapmod", "textures/entity/diamond_bear_trap.png");
            case NETHERITE -> new ResourceLocation("beartrapmod", "textures/entity/netherite_bear_trap.png");
            default -> new ResourceLocation("beartrapmod", "textures/entity/bear_trap.png");
        };
    }

    @Override
    public ResourceLocation getAnimationResource(ElviTiaItem animatable) {
        // Same animation file for every item regardless of material.
        return new ResourceLocation("beartrapmod", "animations/bear_trap.animation.json");
    }
}
