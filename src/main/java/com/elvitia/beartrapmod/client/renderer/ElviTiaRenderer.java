/*
 * Draws placed trap entities with GeckoLib using the entity model, tinting them with the entity's
 * trap colour when one is set.
 */
package com.elvitia.beartrapmod.client.renderer;

import com.elvitia.beartrapmod.client.model.ElviTiaModel;
import com.elvitia.beartrapmod.entity.ElviTiaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ElviTiaRenderer extends GeoEntityRenderer<ElviTiaEntity> {
    public ElviTiaRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new ElviTiaModel());
    }

    @Override
    public Color getRenderColor(ElviTiaEntity animatable, float partialTick, int packedLight) {
        // Without a colour the renderer returns white, leaving the texture untinted; otherwise the
        // colour is drawn fully opaque.
        if (!animatable.hasTrapColor()) {
            return Color.WHITE;
        }

        return Color.ofOpaque(animatable.getTrapColor());
    }
}
