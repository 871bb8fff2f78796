// Stand-in for Forge's EntityRenderersEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;

public class EntityRenderersEvent {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) { EntityRenderers.PROVIDERS.put(type, provider); }
    }
}
