/*
 * Covers the trap items and the trap_dyeing recipe: placing a trap from the hand, cases where
 * nothing is placed, crafting a recoloured copy with a dye, and the colour tooltip. The recipe is
 * loaded by id through RecipeManager, and grid fills a 3 by 3 crafting container slot by slot from
 * its arguments.
 */
package com.elvitia.beartrapmod;

import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elvitia.beartrapmod.entity.*;
import com.elvitia.beartrapmod.item.*;
import com.elvitia.beartrapmod.recipe.ModRecipeSerializers;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class TrapItemTest extends GameTest {
    final ElviTiaItem ironTrap = (ElviTiaItem) ModItems.BEAR_TRAP.get();
    final CustomRecipe recipe = RecipeManager.load(new ResourceLocation("beartrapmod", "trap_dyeing"));
    final ItemStack dye = new ItemStack(new DyeItem(DyeColor.RED, new Item.Properties()));

    CraftingContainer grid(ItemStack... stacks) {
        CraftingContainer grid = new CraftingContainer(3, 3);
        for (int slot = 0; slot < stacks.length; slot++) {
            grid.setItem(slot, stacks[slot]);
        }
        return grid;
    }

    @Test
    void usingATrapOnABlockPlacesItCentredOnTopArmingOwnedAndColoured() {
        ElviTiaItem netherite = (ElviTiaItem) ModItems.NETHERITE_BEAR_TRAP.get();
        ItemStack stack = hold(owner, netherite);
        netherite.setTrapColor(stack, 0xABCDEF);
        assertEquals(CONSUME, use(owner, level));
        ElviTiaEntity trap = traps().get(0);
        // The trap is centred on the stone's top face at (0.5, 64, 0.5). It takes the material,
        // the owner and the stack's colour, starts closed, and uses up the single stack.
        assertEquals(List.of(0.5D, 64.0D, 0.5D), List.of(trap.m_20185_(), trap.m_20186_(), trap.m_20189_()));
        assertEquals(TrapMaterial.NETHERITE, trap.getMaterial());
        assertEquals(owner.m_20148_(), trap.getOwnerUuid());
        assertEquals(0xABCDEF, trap.getTrapColor());
        assertFalse(trap.isOpen());
        assertEquals(0, stack.m_41613_());
        owner.m_150110_().f_35937_ = true;
        ItemStack creative = hold(owner, netherite);
        use(owner, level);
        // With f_35937_ set on the owner's abilities, the stack keeps its count while a second
        // trap is still placed.
        assertEquals(1, creative.m_41613_());
        assertEquals(2, traps().size());
    }

    @Test
    void nothingIsPlacedAimedAtAirBelowAFullBlockOrByAClient() {
        hold(owner, ironTrap);
        owner.m_146926_(0.0F);
        // Looking straight ahead rather than down reaches no block, so the use is a PASS.
        assertEquals(PASS, use(owner, level));
        level.m_46597_(new BlockPos(0, 65, 0), Blocks.STONE.m_49966_());
        level.m_46597_(new BlockPos(0, 66, 0), Blocks.STONE.m_49966_());
        // With stone added at y 65 and 66, the same look now meets a block, yet the use fails and
        // no trap is placed.
        assertEquals(FAIL, use(owner, level));
        assertTrue(traps().isEmpty());

        Level client = new Level(true, null);
        client.m_46597_(new BlockPos(0, 63, 0), Blocks.STONE.m_49966_());
        Player player = new Player(client);
        player.m_6034_(0.5D, 64.0D, -1.5D);
        player.m_146926_(45.0F);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ironTrap));
        // A level built with true and no server is the client case: the use reports SUCCESS but
        // adds no trap entity there.
        assertEquals(SUCCESS, use(player, client));
        assertTrue(client.m_6443_(ElviTiaEntity.class, WORLD, trap -> true).isEmpty());
    }

    @Test
    void aTrapAndADyeCraftOneRecolouredCopy() {
        assertSame(ModRecipeSerializers.TRAP_DYEING.get(), recipe.m_7707_());
        ItemStack trap = new ItemStack(ironTrap);
        trap.m_41764_(3);
        ironTrap.setTrapColor(trap, 0x111111);
        trap.m_41784_().m_128405_("Other", 7);
        // A red dye, an empty slot and a stack of three traps coloured 0x111111 with an extra
        // Other tag still match.
        CraftingContainer grid = grid(dye, ItemStack.f_41583_, trap);
        assertTrue(recipe.matches(grid, level));
        ItemStack result = recipe.assemble(grid, null);
        // The result is one item with the red dye's colour 0xB02E26 and the Other value 7 kept,
        // while the input stack keeps 0x111111, so the result is a separate stack.
        assertEquals(1, result.m_41613_());
        assertEquals(0xB02E26, ironTrap.getTrapColor(result));
        assertEquals(7, result.m_41783_().m_128451_("Other"));
        assertEquals(0x111111, ironTrap.getTrapColor(trap));
    }

    @Test
    void otherGridsDoNotMatch() {
        ItemStack trap = new ItemStack(ironTrap);
        // Two traps, two dyes, a foreign item, a lone trap and a lone dye all fail. m_8004_ is
        // false for (1, 1) and true for (2, 1), matching the two stacks the recipe needs.
        assertFalse(recipe.matches(grid(trap, trap, dye), level));
        assertFalse(recipe.matches(grid(trap, dye, dye), level));
        assertFalse(recipe.matches(grid(trap, dye, new ItemStack(ModItems.TRAP_TOOL.get())), level));
        assertFalse(recipe.matches(grid(trap), level));
        assertFalse(recipe.matches(grid(dye), level));
        assertFalse(recipe.m_8004_(1, 1));
        assertTrue(recipe.m_8004_(2, 1));
    }

    @Test
    void aColouredTrapShowsItsColourAndClearingItDropsAnEmptyTag() {
        ItemStack stack = new ItemStack(ironTrap);
        List<Component> tooltip = new ArrayList<>();
        ironTrap.m_7373_(stack, level, tooltip, TooltipFlag.NORMAL);
        assertTrue(tooltip.isEmpty());
        ironTrap.setTrapColor(stack, 0x00FF00);
        ironTrap.m_7373_(stack, level, tooltip, TooltipFlag.NORMAL);
        // An uncoloured trap adds no tooltip line, and a coloured one shows its colour as six
        // uppercase hex digits after a #.
        assertEquals("Color: #00FF00", tooltip.get(0).getString());
        ironTrap.clearTrapColor(stack);
        // Clearing the colour leaves the stack with no tag at all rather than an empty one.
        assertFalse(stack.m_41782_());
    }
}
