/*
 * Registers the serializer for the trap dyeing recipe under the id trap_dyeing.
 * SimpleCraftingRecipeSerializer builds each TrapDyeRecipe from its id and category alone through
 * the constructor reference, so the recipe file carries no ingredient or result data, and
 * TrapDyeRecipe.m_7707_ returns this entry.
 */
package com.elvitia.beartrapmod.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModRecipeSerializers {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(
            ForgeRegistries.RECIPE_SERIALIZERS, "beartrapmod");

    public static final RegistryObject<RecipeSerializer<TrapDyeRecipe>> TRAP_DYEING = SERIALIZERS.register(
            "trap_dyeing",
            () -> new SimpleCraftingRecipeSerializer<>(TrapDyeRecipe::new));

    private ModRecipeSerializers() {
    }
}
