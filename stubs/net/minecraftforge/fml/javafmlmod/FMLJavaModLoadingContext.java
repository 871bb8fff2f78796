// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public final class FMLJavaModLoadingContext {
    private FMLJavaModLoadingContext() { }
    public static FMLJavaModLoadingContext get() { return new FMLJavaModLoadingContext(); }
    public IEventBus getModEventBus() { return ModLoadingContext.get().getModEventBus(); }
}
