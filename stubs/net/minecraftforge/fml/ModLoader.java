// Stand-in for Forge's ModLoader.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    public static final List<String> LOADED = new ArrayList<>();
    static final List<ModConfig> CONFIGS = new ArrayList<>();
    private ModLoader() { }

    /**
     * Subscribers on the FORGE bus are not registered anywhere here, whereas Forge puts them on
     * its game bus, and setup events such as common setup are never posted.
     */
    public static void load(Class<?> modClass, Dist dist) throws ReflectiveOperationException {
        FMLEnvironment.dist = dist;
        String modId = modClass.getAnnotation(Mod.class).value();
        ModLoadingContext context = new ModLoadingContext(modId);
        ModLoadingContext.current = context;
        modClass.getConstructor().newInstance();
        for (Class<?> nested : modClass.getDeclaredClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD && List.of(subscriber.value()).contains(dist)) {
                context.getModEventBus().register(nested);
            }
        }
        LOADED.add(modId);
        for (ResourceKey<?> key : Registry.keys()) {
            context.getModEventBus().post(new RegisterEvent(key));
        }
        if (dist == Dist.CLIENT) {
            context.getModEventBus().post(new EntityRenderersEvent.RegisterRenderers());
        }
    }

    public static void loadServerConfigs(Path serverConfigDir) throws IOException {
        Files.createDirectories(serverConfigDir);
        for (ModConfig config : CONFIGS) {
            if (config.type() == ModConfig.Type.SERVER) {
                CommentedFileConfig file = CommentedFileConfig.builder(serverConfigDir.resolve(config.getFileName()))
                        .sync().preserveInsertionOrder().build();
                file.load();
                config.spec().setConfig(file);
                file.save();
                file.close();
            }
        }
    }
}
