// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class Item {
    private final boolean fireResistant;
    private final int maxDamage;
    private Object renderProperties;

    public Item(Properties properties) {
        this.fireResistant = properties.fireResistant;
        this.maxDamage = properties.maxDamage;
        if (FMLEnvironment.dist == Dist.CLIENT) {
            initializeClient(extensions -> renderProperties = extensions);
        }
    }

    /**
     * Always passes here, even for food, which Minecraft starts eating.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { }
    public void initializeClient(Consumer<IClientItemExtensions> consumer) { }
    public Object getRenderPropertiesInternal() { return renderProperties; }
    public boolean isFireResistant() { return fireResistant; }
    public int getMaxDamage() { return maxDamage; }

    public static class Properties {
        private boolean fireResistant;
        private int maxDamage;

        public Properties m_41486_() {
            fireResistant = true;
            return this;
        }

        public Properties m_41503_(int maxDamage) {
            // Minecraft also limits the stack size to one here; this stub has no stack size.
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
