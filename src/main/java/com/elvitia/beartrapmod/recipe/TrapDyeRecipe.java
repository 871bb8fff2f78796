/*
 * Crafting recipe that colours a bear trap: a grid holding exactly one ElviTiaItem stack, exactly
 * one dye and nothing else yields a one-item copy of the trap carrying the dye's RGB value, stored
 * with setTrapColor. matches enforces those exact contents, while assemble rescans the grid
 * without those checks and keeps the last trap and last dye it sees. assemble therefore gives the
 * intended result only on grids that matches accepts.
 */
package com.elvitia.beartrapmod.recipe;

import com.elvitia.beartrapmod.item.ElviTiaItem;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class TrapDyeRecipe extends CustomRecipe {

    public TrapDyeRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    @Override
    public boolean matches(CraftingContainer container, Level level) {
        ItemStack trapStack = ItemStack.f_41583_;
        DyeItem dyeItem = null;

        for (int slot = 0; slot < container.m_6643_(); slot++) {
            ItemStack stack = container.m_8020_(slot);
            if (stack.m_41619_()) {
                continue;
            }

            if (stack.m_41720_() instanceof ElviTiaItem) {
                // A second trap anywhere in the grid rejects the recipe.
                if (!trapStack.m_41619_()) {
                    return false;
                }
                trapStack = stack;
                continue;
            }

            if (stack.m_41720_() instanceof DyeItem dye) {
                if (dyeItem != null) {
                    return false;
                }
                dyeItem = dye;
                continue;
            }

            // Any other non-empty item rejects the recipe.
            return false;
        }

        // For example, a trap with red dye gives true, while a trap alone or a dye alone gives
        // false.
        return !trapStack.m_41619_() && dyeItem != null;
    }

    @Override
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        ItemStack trapStack = ItemStack.f_41583_;
        DyeItem dyeItem = null;

        for (int slot = 0; slot < container.m_6643_(); slot++) {
            ItemStack stack = container.m_8020_(slot);
            if (stack.m_41720_() instanceof ElviTiaItem) {
                trapStack = stack;
            }
            if (stack.m_41720_() instanceof DyeItem dye) {
                dyeItem = dye;
            }
        }

        if (trapStack.m_41619_() || dyeItem == null) {
            return ItemStack.f_41583_;
        }

        // The copy keeps the trap's existing data, so dyeing an already coloured trap overwrites
        // its old colour, and a slot holding 16 traps still yields a count of 1.
        ItemStack result = trapStack.m_41777_();
        result.m_41764_(1);
        ElviTiaItem trapItem = (ElviTiaItem) result.m_41720_();
        trapItem.setTrapColor(result, dyeColorToRgb(dyeItem.m_41089_()));
        return result;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // At least two slots are needed for one trap plus one dye, so a 1x1 grid is refused.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.TRAP_DYEING.get();
    }

    /**
     * Maps each of the 16 DyeColor constants to a fixed RGB value, with no default branch; for
     * example RED gives 0xB02E26, which the tooltip shows as "#B02E26".
     */
    private static int dyeColorToRgb(DyeColor color) {
        return switch (color) {
            case WHITE -> 0xF9FFFE;
            case ORANGE -> 0xF9801D;
            case MAGENTA -> 0xC74EBD;
            case LIGHT_BLUE -> 0x3AB3DA;
            case YELLOW -> 0xFED83D;
            case LIME -> 0x80C71F;
            case PINK -> 0xF38BAA;
            case GRAY -> 0x474F52;
            case LIGHT_GRAY -> 0x9D9D97;
            case CYAN -> 0x169C9C;
            case PURPLE -> 0x8932B8;
            case BLUE -> 0x3C44AA;
            case BROWN -> 0x835432;
            case GREEN -> 0x5E7C16;
            case RED -> 0xB02E26;
            case BLACK -> 0x1D1D21;
        };
    }
}
