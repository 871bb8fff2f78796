// Stand-in for Minecraft's recipe book categories.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
    BUILDING,
    REDSTONE,
    EQUIPMENT,
    MISC
}
