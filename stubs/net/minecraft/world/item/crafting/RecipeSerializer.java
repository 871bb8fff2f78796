// Stand-in for Minecraft's RecipeSerializer.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends CustomRecipe> {
    T fromJson(ResourceLocation id, JsonObject json);
}
