// Stand-in for Forge's ModLoadingContext.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    static ModLoadingContext current;
    private final String modId;
    private final IEventBus modEventBus = new IEventBus();
    ModLoadingContext(String modId) { this.modId = modId; }
    /**
     * This returns the context of the mod loaded last, not a per-thread one as in Forge.
     */
    public static ModLoadingContext get() { return current; }
    public IEventBus getModEventBus() { return modEventBus; }
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { ModLoader.CONFIGS.add(new ModConfig(type, spec, modId)); }
}
