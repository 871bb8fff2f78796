/*
 * Declares the mod's five items in one deferred item register under beartrapmod: four ElviTiaItem
 * traps that differ by TrapMaterial, and a TrapToolItem. Each supplier builds its item only when
 * the register runs, and other code reaches the items through these RegistryObject handles, as
 * ModCreativeTabs does for its icon and contents.
 */
package com.elvitia.beartrapmod.item;

import com.elvitia.beartrapmod.entity.TrapMaterial;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "beartrapmod");

    public static final RegistryObject<Item> BEAR_TRAP = ITEMS.register("bear_trap",
            () -> new ElviTiaItem(new Item.Properties(), TrapMaterial.IRON));

    public static final RegistryObject<Item> GOLD_BEAR_TRAP = ITEMS.register("gold_bear_trap",
            () -> new ElviTiaItem(new Item.Properties(), TrapMaterial.GOLD));

    public static final RegistryObject<Item> DIAMOND_BEAR_TRAP = ITEMS.register("diamond_bear_trap",
            () -> new ElviTiaItem(new Item.Properties(), TrapMaterial.DIAMOND));

    /**
     * This is the only trap whose properties get an extra call, m_41486_.
     */
    public static final RegistryObject<Item> NETHERITE_BEAR_TRAP = ITEMS.register("netherite_bear_trap",
            () -> new ElviTiaItem(new Item.Properties().m_41486_(), TrapMaterial.NETHERITE));

    /**
     * Only the tool's properties take m_41503_, with the value 250.
     */
    public static final RegistryObject<Item> TRAP_TOOL = ITEMS.register("trap_tool",
            () -> new TrapToolItem(new Item.Properties().m_41503_(250)));

    private ModItems() {
    }
}
