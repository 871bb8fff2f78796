// Stand-in for Minecraft's SimpleCraftingRecipeSerializer.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

public class SimpleCraftingRecipeSerializer<T extends CustomRecipe> implements RecipeSerializer<T> {
    private final Factory<T> factory;
    public SimpleCraftingRecipeSerializer(Factory<T> factory) { this.factory = factory; }

    @Override
    public T fromJson(ResourceLocation id, JsonObject json) {
        String category = json.has("category") ? json.get("category").getAsString() : "misc";
        // An unknown category name throws here, whereas Minecraft falls back to misc.
        return factory.create(id, CraftingBookCategory.valueOf(category.toUpperCase(Locale.ROOT)));
    }

    public interface Factory<T> {
        T create(ResourceLocation id, CraftingBookCategory category);
    }
}
