/*
 * Renders the trap item through GeckoLib with the item model, tinting it by the stack's stored
 * trap colour and adjusting its pose only in GUI slots.
 */
package com.elvitia.beartrapmod.client.renderer;

import com.elvitia.beartrapmod.client.model.ElviTiaItemModel;
import com.elvitia.beartrapmod.item.ElviTiaItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ElviTiaItemRenderer extends GeoItemRenderer<ElviTiaItem> {
    public ElviTiaItemRenderer() {
        super(new ElviTiaItemModel());
    }

    @Override
    public Color getRenderColor(ElviTiaItem animatable, float partialTick, int packedLight) {
        ItemStack stack = getCurrentItemStack();
        // Falls back to white, meaning untinted, when there is no current stack, when the stack
        // check fails, or when the stack carries no trap colour.
        if (stack == null || stack.m_41619_() || !animatable.hasTrapColor(stack)) {
            return Color.WHITE;
        }
        // ofOpaque keeps the colour's RGB and forces full alpha, so a stored tint cannot make the
        // trap translucent.
        return Color.ofOpaque(animatable.getTrapColor(stack));
    }

    @Override
    public void m_108829_(ItemStack stack,
            ItemDisplayContext transform,
            PoseStack poseStack,
            MultiBufferSource buffers,
            int packedLight,
            int packedOverlay) {
        poseStack.m_85836_();

        // Only the GUI context is adjusted; other contexts use the parent's placement.
        if (transform == ItemDisplayContext.GUI) {
            poseStack.m_85837_(0.05, 0.90, 0.0);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0f));
            poseStack.m_85841_(0.85f, 0.85f, 0.85f);
        }

        super.m_108829_(stack, transform, poseStack, buffers, packedLight, packedOverlay);
        poseStack.m_85849_();
    }
}
