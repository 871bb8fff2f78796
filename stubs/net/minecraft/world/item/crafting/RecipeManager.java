// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public final class RecipeManager {
    private RecipeManager() { }

    public static CustomRecipe load(ResourceLocation id) {
        JsonObject json = ResourceManager.read("data/" + id.namespace() + "/recipes/" + id.path() + ".json");
        // A missing type gives a NullPointerException here; Minecraft throws JsonSyntaxException.
        String type = json.get("type").getAsString();
        RecipeSerializer<?> serializer = Registry.of(Registries.RECIPE_SERIALIZER).get(new ResourceLocation(type));
        if (serializer == null) {
            throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        }
        return serializer.fromJson(id, json);
    }
}
