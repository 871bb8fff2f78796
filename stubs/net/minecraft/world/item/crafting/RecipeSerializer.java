// Stand-in for Minecraft's RecipeSerializer: builds a recipe from its data file.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends CustomRecipe> {
    T fromJson(ResourceLocation id, JsonObject json);
}
