// Stand-in for GeckoLib's GeoModel.
package software.bernie.geckolib.model;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

import org.joml.Matrix4f;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.object.Color;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getModelResource(T animatable);
    public abstract ResourceLocation getTextureResource(T animatable);
    public abstract ResourceLocation getAnimationResource(T animatable);

    /**
     * GeckoLib's GeoModel has no draw method; this stub reads the model, texture and animation
     * files on every call and throws if any file is missing or any playing animation is undefined.
     */
    public void draw(T animatable, long instanceId, PoseStack poseStack, MultiBufferSource buffers, Color color) {
        ResourceManager.read(require(getModelResource(animatable))).getAsJsonArray("minecraft:geometry");
        ResourceLocation texture = getTextureResource(animatable);
        require(texture);
        JsonObject animations = ResourceManager.read(require(getAnimationResource(animatable))).getAsJsonObject("animations");
        List<String> playing = new ArrayList<>();
        for (AnimationController<?> controller : animatable.getAnimatableInstanceCache().getManagerForId(instanceId).getAnimationControllers()) {
            playing.addAll(controller.process());
        }
        for (String name : playing) {
            if (!animations.has(name)) {
                throw new IllegalStateException("Unable to find animation " + name);
            }
        }
        buffers.draw(texture, color, playing, new Matrix4f(poseStack.last()));
    }

    private static String require(ResourceLocation location) {
        String path = "assets/" + location.namespace() + "/" + location.path();
        if (!ResourceManager.exists(path)) {
            throw new IllegalStateException("Unable to find " + location);
        }
        return path;
    }
}
