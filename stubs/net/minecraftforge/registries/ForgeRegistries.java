// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;

public final class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = () -> Registries.ITEM;
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = () -> Registries.RECIPE_SERIALIZER;
    private ForgeRegistries() { }
}
