// Stand-in for Minecraft's ResourceManager.
package net.minecraft.server.packs.resources;

import com.google.gson.*;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class ResourceManager {
    private ResourceManager() { }

    /**
     * Static and classpath-based here; Minecraft's resource manager is an instance that reads from
     * the loaded packs.
     */
    public static List<JsonObject> readAll(String path) {
        List<JsonObject> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    found.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }

    public static JsonObject read(String path) {
        List<JsonObject> found = readAll(path);
        return found.isEmpty() ? null : found.get(0);
    }

    public static boolean exists(String path) { return ResourceManager.class.getClassLoader().getResource(path) != null; }
}
