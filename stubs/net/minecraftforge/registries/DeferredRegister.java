// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<?>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean registered;

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
        Registry.of(registryKey);
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return create(registry.getRegistryKey(), modid); }
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> registryKey, String modid) { return new DeferredRegister<>(registryKey, modid); }

    /**
     * A repeated name is stored as a second entry here, while Forge throws on a duplicate
     * registration, and registering after the registry event is not refused.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        if (registered) {
            throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        }
        registered = true;
        bus.addListener(RegisterEvent.class, this::addEntries);
    }

    private void addEntries(RegisterEvent event) {
        if (event.registryKey().equals(registryKey)) {
            Registry<T> registry = Registry.of(registryKey);
            entries.forEach((object, supplier) -> object.fill(registry.register(object.getId(), supplier.get())));
        }
    }
}
