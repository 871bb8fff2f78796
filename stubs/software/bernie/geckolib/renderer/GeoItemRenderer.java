// Stand-in for GeckoLib's GeoItemRenderer.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer {
    private final GeoModel<T> model;
    private ItemStack currentItemStack;
    public GeoItemRenderer(GeoModel<T> model) { this.model = model; }
    public ItemStack getCurrentItemStack() { return currentItemStack; }
    public Color getRenderColor(T animatable, float partialTick, int packedLight) { return Color.WHITE; }

    @SuppressWarnings("unchecked")
    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffers, int packedLight, int packedOverlay) {
        currentItemStack = stack;
        T animatable = (T) stack.m_41720_();
        // Every stack shares the fixed instance id Long.MAX_VALUE and partial tick 0, unlike
        // GeckoLib, which keys item instances per stack.
        model.draw(animatable, Long.MAX_VALUE, poseStack, buffers, getRenderColor(animatable, 0, packedLight));
    }
}
