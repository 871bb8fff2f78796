/*
 * Registers one creative tab, main_tab, in the beartrapmod namespace, whose icon is an iron bear
 * trap stack and whose contents are the four trap items followed by the trap tool. Every item is
 * fetched from ModItems inside suppliers that run when the tab is built, so those item
 * registrations must exist by then.
 */
package com.elvitia.beartrapmod.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(
            Registries.f_279569_, "beartrapmod");

    public static final RegistryObject<CreativeModeTab> MAIN_TAB = CREATIVE_MODE_TABS.register("main_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.beartrapmod"))
                    .m_257737_(() -> new ItemStack(ModItems.BEAR_TRAP.get()))
                    .m_257501_((parameters, output) -> {
                        // The order of these calls sets the order the items appear in the tab.
                        output.m_246326_(ModItems.BEAR_TRAP.get());
                        output.m_246326_(ModItems.GOLD_BEAR_TRAP.get());
                        output.m_246326_(ModItems.DIAMOND_BEAR_TRAP.get());
                        output.m_246326_(ModItems.NETHERITE_BEAR_TRAP.get());
                        output.m_246326_(ModItems.TRAP_TOOL.get());
                    })
                    .m_257652_());

    /**
     * Static registrations only, never instantiated.
     */
    private ModCreativeTabs() {
    }
}
