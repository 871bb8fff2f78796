// Stand-in for Minecraft's CustomRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class CustomRecipe {
    /**
     * The id and category are dropped, whereas Minecraft keeps both for its accessors.
     */
    public CustomRecipe(ResourceLocation id, CraftingBookCategory category) { }
    public abstract boolean matches(CraftingContainer container, Level level);
    public abstract ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess);
    public abstract boolean m_8004_(int width, int height);
    public abstract RecipeSerializer<?> m_7707_();
}
