// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeSerializer;

public final class Registries {
    public static final ResourceKey<Registry<Item>> ITEM = ResourceKey.createRegistryKey(new ResourceLocation("item"));
    public static final ResourceKey<Registry<EntityType<?>>> f_256939_ = ResourceKey.createRegistryKey(new ResourceLocation("entity_type"));
    public static final ResourceKey<Registry<RecipeSerializer<?>>> RECIPE_SERIALIZER = ResourceKey.createRegistryKey(new ResourceLocation("recipe_serializer"));
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ResourceKey.createRegistryKey(new ResourceLocation("creative_mode_tab"));
    private Registries() { }
}
