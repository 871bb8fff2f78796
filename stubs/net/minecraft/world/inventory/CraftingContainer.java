// Stand-in for Minecraft's CraftingContainer.
package net.minecraft.world.inventory;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class CraftingContainer {
    private final ItemStack[] items;

    public CraftingContainer(int width, int height) {
        items = new ItemStack[width * height];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public int m_6643_() { return items.length; }
    /**
     * Out-of-range slots throw here; Minecraft's crafting container returns an empty stack for
     * slots past its size.
     */
    public ItemStack m_8020_(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
