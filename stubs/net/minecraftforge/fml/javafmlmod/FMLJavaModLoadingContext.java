// Stand-in for Forge's Java mod loading context.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public final class FMLJavaModLoadingContext {
    private FMLJavaModLoadingContext() { }
    public static FMLJavaModLoadingContext get() { return new FMLJavaModLoadingContext(); }
    public IEventBus getModEventBus() { return ModLoadingContext.get().getModEventBus(); }
}
