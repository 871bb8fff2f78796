// Stand-in for Minecraft's ServerAdvancementManager.
package net.minecraft.server;

import com.google.gson.JsonObject;

import java.util.*;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    public Advancement m_136041_(ResourceLocation id) {
        return advancements.computeIfAbsent(id, key -> {
            // Loads one file on first request, keeping only criterion names; Minecraft loads all
            // advancements when data packs reload.
            JsonObject json = ResourceManager.read("data/" + key.namespace() + "/advancements/" + key.path() + ".json");
            return json == null ? null : new Advancement(key, json.getAsJsonObject("criteria").keySet());
        });
    }
}
