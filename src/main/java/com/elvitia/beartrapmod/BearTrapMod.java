/*
 * Sets the mod up on load. The constructor hands the item, entity type, creative tab and recipe
 * serializer deferred registers to the mod event bus, so their entries are created when that bus
 * fires the registry events, and it registers the server config spec. A nested client-only
 * subscriber then binds the trap entity type to ElviTiaRenderer.
 */
package com.elvitia.beartrapmod;

import com.elvitia.beartrapmod.client.renderer.ElviTiaRenderer;
import com.elvitia.beartrapmod.config.ElviTiaServerConfig;
import com.elvitia.beartrapmod.entity.ModEntities;
import com.elvitia.beartrapmod.item.ModCreativeTabs;
import com.elvitia.beartrapmod.item.ModItems;
import com.elvitia.beartrapmod.recipe.ModRecipeSerializers;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("beartrapmod")
public final class BearTrapMod {

    public BearTrapMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        ModRecipeSerializers.SERIALIZERS.register(modEventBus);
        // As a SERVER config, Forge loads it per world from the serverconfig folder; the tests
        // find it there as beartrapmod-server.toml.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ElviTiaServerConfig.SPEC);
    }

    @Mod.EventBusSubscriber(modid = "beartrapmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class ClientModEvents {
        private ClientModEvents() {
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // BEAR_TRAP.get() can resolve here only because renderer registration comes after the
            // deferred entity types are registered; an earlier get() throws.
            event.registerEntityRenderer(ModEntities.BEAR_TRAP.get(), ElviTiaRenderer::new);
        }
    }
}
