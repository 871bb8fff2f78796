// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;

import net.minecraft.ChatFormatting;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.fml.ModLoader;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /**
     * Ignores the style, unlike Minecraft.
     */
    public MutableComponent m_130940_(ChatFormatting style) { return this; }

    @Override
    public String getString() {
        // Translation reads only the en_us files of loaded mods and falls back to the key itself.
        for (String modId : translatable ? ModLoader.LOADED : java.util.List.<String>of()) {
            JsonObject language = ResourceManager.read("assets/" + modId + "/lang/en_us.json");
            if (language != null && language.has(text)) {
                return language.get(text).getAsString();
            }
        }
        return text;
    }
}
