/*
 * Checks what loading the mod sets up: registry contents and their order, the creative tab, the
 * server config file and its correction of bad values, and what the entity and item renderers
 * draw. A MultiBufferSource lambda records every draw call as a Drawn record, so the tests compare
 * texture path, ARGB tint, animation names and pose matrix rather than pixels.
 */
package com.elvitia.beartrapmod;

import static org.junit.jupiter.api.Assertions.*;

import com.elvitia.beartrapmod.client.renderer.*;
import com.elvitia.beartrapmod.config.ElviTiaServerConfig;
import com.elvitia.beartrapmod.entity.*;
import com.elvitia.beartrapmod.item.*;
import com.elvitia.beartrapmod.recipe.ModRecipeSerializers;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.ModLoader;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ModStartTest extends GameTest {
    record Drawn(String texture, int color, List<String> animations, Matrix4f pose) {
    }

    final List<Drawn> drawn = new ArrayList<>();
    /**
     * Only the texture's path and the colour as an ARGB int are kept, so the expected tints carry
     * an 0xFF alpha in front of the RGB value.
     */
    final MultiBufferSource buffers = (texture, color, animations, pose) -> drawn.add(new Drawn(texture.path(), color.argbInt(), animations, pose));

    static ResourceLocation id(String path) {
        return new ResourceLocation("beartrapmod", path);
    }

    @Test
    void loadingTheModRegistersItsContentConfigAndRenderers() {
        // List.of compares order as well, so this also pins the order in which the five items
        // register.
        assertEquals(List.of("bear_trap", "gold_bear_trap", "diamond_bear_trap", "netherite_bear_trap", "trap_tool"),
                Registry.of(Registries.ITEM).keySet().stream().map(ResourceLocation::path).toList());
        assertTrue(ModItems.NETHERITE_BEAR_TRAP.get().isFireResistant());
        assertEquals(250, ModItems.TRAP_TOOL.get().getMaxDamage());
        assertSame(ModEntities.BEAR_TRAP.get(), Registry.of(Registries.f_256939_).get(id("bear_trap")));
        assertSame(ModCreativeTabs.MAIN_TAB.get(), Registry.of(Registries.f_279569_).get(id("main_tab")));
        assertSame(ModRecipeSerializers.TRAP_DYEING.get(), Registry.of(Registries.RECIPE_SERIALIZER).get(id("trap_dyeing")));
        // The file is present because GameTest loads the server configs from this folder before
        // each test, and a config missing on load is written with its defaults.
        assertTrue(Files.exists(serverConfig.resolve("beartrapmod-server.toml")));
        // The provider is called with an empty Context, and only the type of the renderer it
        // returns is checked.
        assertInstanceOf(ElviTiaRenderer.class, EntityRenderers.PROVIDERS.get(ModEntities.BEAR_TRAP.get()).create(new EntityRendererProvider.Context()));
        assertInstanceOf(ElviTiaItemRenderer.class, IClientItemExtensions.of(ModItems.GOLD_BEAR_TRAP.get()).getCustomRenderer());
    }

    @Test
    void theCreativeTabListsTheFiveItemsUnderItsTitle() {
        CreativeModeTab tab = ModCreativeTabs.MAIN_TAB.get();
        assertEquals("Bear Traps", tab.getDisplayName().getString());
        assertSame(ModItems.BEAR_TRAP.get(), tab.getIconItem().m_41720_());
        assertEquals(List.of(ModItems.BEAR_TRAP.get(), ModItems.GOLD_BEAR_TRAP.get(), ModItems.DIAMOND_BEAR_TRAP.get(),
                ModItems.NETHERITE_BEAR_TRAP.get(), ModItems.TRAP_TOOL.get()), tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void theServerConfigKeepsValidValuesAndCorrectsTheRest() throws Exception {
        Path file = serverConfig.resolve("beartrapmod-server.toml");
        // Only three keys are written. autoResetDelayTicks 99999 comes back as 60, struggleDamage
        // 2.5 and gold damage 3 are kept, and keys left out, such as diamond trapDurationTicks,
        // take their default of 80.
        Files.writeString(file, "[general]\nautoResetDelayTicks = 99999\nstruggleDamage = 2.5\n[materials.gold]\ndamage = 3\n");
        ModLoader.loadServerConfigs(serverConfig);
        ElviTiaServerConfig values = ElviTiaServerConfig.VALUES;
        assertEquals(60, values.autoResetDelayTicks.get());
        assertEquals(2.5D, values.struggleDamage.get());
        assertEquals(3.0D, values.gold.damage.get());
        assertEquals(80, values.diamond.trapDurationTicks.get());
        // Loading writes the missing sections back into the file, so the netherite section appears
        // although the test never wrote it.
        assertTrue(Files.readString(file).contains("[materials.netherite]"));
    }

    @Test
    void trapsAndTrapItemsDrawWithTheirTextureTintAndAnimation() {
        ElviTiaEntity trap = place(ModItems.GOLD_BEAR_TRAP.get());
        ElviTiaRenderer renderer = (ElviTiaRenderer) EntityRenderers.PROVIDERS.get(ModEntities.BEAR_TRAP.get()).create(null);
        // The first draw comes before any tick, so the new gold trap is drawn with the closed
        // animation and a white tint. Ten ticks after setTrapColor, the second draw uses the open
        // animation and 0x00FF00 as 0xFF00FF00.
        renderer.m_7392_(trap, 0, 0, new PoseStack(), buffers, 0);
        trap.setTrapColor(0x00FF00);
        tick(10);
        renderer.m_7392_(trap, 0, 0, new PoseStack(), buffers, 0);
        assertEquals(new Drawn("textures/entity/gold_bear_trap.png", 0xFFFFFFFF, List.of("animation.bear_trap.closed"), new Matrix4f()), drawn.get(0));
        assertEquals(new Drawn("textures/entity/gold_bear_trap.png", 0xFF00FF00, List.of("animation.bear_trap.open"), new Matrix4f()), drawn.get(1));

        ElviTiaItem item = (ElviTiaItem) ModItems.DIAMOND_BEAR_TRAP.get();
        ItemStack stack = new ItemStack(item);
        item.setTrapColor(stack, 0x0000FF);
        PoseStack poses = new PoseStack();
        IClientItemExtensions.of(item).getCustomRenderer().m_108829_(stack, ItemDisplayContext.GUI, poses, buffers, 0, 0);
        IClientItemExtensions.of(item).getCustomRenderer().m_108829_(new ItemStack(item), ItemDisplayContext.GROUND, poses, buffers, 0, 0);
        // The GUI draw is translated by (0.05, 0.9, 0), turned 90 degrees about the axis constant
        // and scaled by 0.85, while the GROUND draw keeps the identity matrix; neither draw plays
        // an animation.
        Matrix4f gui = new Matrix4f().translate(0.05F, 0.9F, 0).rotate(Axis.f_252529_.m_252977_(90)).scale(0.85F);
        assertEquals(new Drawn("textures/entity/diamond_bear_trap.png", 0xFF0000FF, List.of(), gui), drawn.get(2));
        assertEquals(new Drawn("textures/entity/diamond_bear_trap.png", 0xFFFFFFFF, List.of(), new Matrix4f()), drawn.get(3));
        // Both item renders must pop every pose they push. clear() is true only when the base pose
        // alone remains, and that pose must be back at identity.
        assertTrue(poses.clear());
        assertEquals(new Matrix4f(), poses.last());
    }
}
