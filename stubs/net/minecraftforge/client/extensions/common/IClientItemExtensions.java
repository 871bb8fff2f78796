// Stand-in for Forge's IClientItemExtensions.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;

public interface IClientItemExtensions {
    BlockEntityWithoutLevelRenderer getCustomRenderer();
    /**
     * This gives null when none is set, where Forge returns its default.
     */
    static IClientItemExtensions of(Item item) { return (IClientItemExtensions) item.getRenderPropertiesInternal(); }
}
