// Stand-in for GeckoLib's GeoEntityRenderer.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    private final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public Color getRenderColor(T animatable, float partialTick, int packedLight) { return Color.WHITE; }
    /**
     * Ignores yaw and skips the rotation, scaling and render layers that GeckoLib's entity
     * renderer applies.
     */
    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) { model.draw(entity, entity.m_20148_().getLeastSignificantBits(), poseStack, buffers, getRenderColor(entity, partialTick, packedLight)); }
}
