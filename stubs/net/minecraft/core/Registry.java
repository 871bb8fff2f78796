// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new LinkedHashMap<>();
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    /**
     * Made on first request and never frozen here, while Minecraft rejects registration into a
     * frozen registry.
     */
    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>()); }
    public static List<ResourceKey<?>> keys() { return List.copyOf(REGISTRIES.keySet()); }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        return value;
    }

    public T get(ResourceLocation id) { return entries.get(id); }
    public ResourceLocation getKey(T value) { return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null); }
    public Set<ResourceLocation> keySet() { return entries.keySet(); }
}
