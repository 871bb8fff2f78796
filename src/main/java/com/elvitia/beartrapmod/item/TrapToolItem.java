package com.elvitia.beartrapmod.item;

import net.minecraft.world.item.Item;

/**
 * Picks up placed traps; ElviTiaEntity checks for this item when it is used on a trap.
 */
public class TrapToolItem extends Item {
    public TrapToolItem(Properties properties) {
        super(properties);
    }
}
