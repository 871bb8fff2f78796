// Stand-in for Minecraft's EntityRenderers.
package net.minecraft.client.renderer.entity;

import java.util.*;

import net.minecraft.world.entity.EntityType;

public final class EntityRenderers {
    /**
     * Public and filled directly here; Minecraft keeps this map private and fills it through
     * register.
     */
    public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private EntityRenderers() { }
}
