// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

import software.bernie.geckolib.core.object.Color;

public interface MultiBufferSource {
    /**
     * Minecraft's MultiBufferSource hands out a vertex consumer per render type; this stub takes a
     * whole draw call instead.
     */
    void draw(ResourceLocation texture, Color color, List<String> animations, Matrix4f pose);
}
