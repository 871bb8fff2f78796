/*
 * Defines a GeckoLib-animated item tied to one TrapMaterial that, in m_7203_, traces up to 5 units
 * from the player and, when the trace hits a block, spawns a BEAR_TRAP entity at a position
 * derived from that block. Only when level.f_46443_ is false does it create the entity, copy the
 * material, the player's UUID and any stack colour onto it, arm it, add it to the level and shrink
 * the stack. The colour sits in the stack's data under one key, always masked to 24 bits, and is
 * reached only through hasTrapColor, getTrapColor, setTrapColor and clearTrapColor, which the
 * tooltip and the spawn path also use.
 */
package com.elvitia.beartrapmod.item;

import com.elvitia.beartrapmod.client.renderer.ElviTiaItemRenderer;
import com.elvitia.beartrapmod.entity.ElviTiaEntity;
import com.elvitia.beartrapmod.entity.ModEntities;
import com.elvitia.beartrapmod.entity.TrapMaterial;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ElviTiaItem extends Item implements GeoItem {

    /**
     * Stacks holding a colour under any other key read as uncoloured, since every colour accessor
     * goes through this constant.
     */
    private static final String TAG_TRAP_COLOR = "TrapColor";

    private final TrapMaterial material;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ElviTiaItem(Properties properties, TrapMaterial material) {
        super(properties);
        this.material = material;
        // One item instance serves every stack of this item, so it is registered once with
        // GeckoLib's synced-animatable registry here.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Trace up to 5 blocks along the player's view to find the block to place the trap on
        Vec3 startPos = player.m_146892_();
        Vec3 lookDirection = player.m_20252_(1.0F);
        // endPos is startPos plus the direction scaled by 5.0, for example start (0, 64, 0) with
        // direction (1, 0, 0) gives (5, 64, 0).
        Vec3 endPos = startPos.m_82549_(lookDirection.m_82490_(5.0D));
        BlockHitResult hitResult = level.m_45547_(new ClipContext(startPos, endPos, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, player));
        // A miss returns the stack through m_19098_, with nothing spawned or consumed.
        if (hitResult.m_6662_() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.m_19098_(stack);
        }

        BlockPos clickedPos = hitResult.m_82425_();
        // The trap goes into the position m_7494_ gives from the hit block, not into the hit block
        // itself; if that position's state passes m_60838_, the use is refused through m_19100_
        // before anything is created.
        BlockPos placePos = clickedPos.m_7494_();
        BlockState placeState = level.m_8055_(placePos);
        if (placeState.m_60838_(level, placePos)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // Creation, spawning and stack shrinking run only when f_46443_ is false; otherwise
        // control falls through to the final return.
        if (!level.f_46443_) {
            ElviTiaEntity trap = ModEntities.BEAR_TRAP.get().m_20615_(level);
            // A null entity refuses the use without consuming the stack.
            if (trap == null) {
                return InteractionResultHolder.m_19100_(stack);
            }

            trap.setMaterial(material);
            trap.setOwnerUuid(player.m_20148_());
            // Without a stored colour the trap keeps whatever colour it already has, instead of
            // receiving the white default from getTrapColor.
            if (hasTrapColor(stack)) {
                trap.setTrapColor(getTrapColor(stack));
            }
            // The arming state is set before the entity is added by m_7967_.
            trap.beginArming();
            // The trap is centred on X and Z but keeps the block's Y, so placePos (10, 64, 4)
            // gives (10.5, 64.0, 4.5).
            trap.m_6034_(placePos.m_123341_() + 0.5D, placePos.m_123342_(), placePos.m_123343_() + 0.5D);
            level.m_7967_(trap);

            // The stack shrinks by one unless the player's f_35937_ ability flag is set.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }

        // f_46443_ is passed through, so the returned result differs between the two sides.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private ElviTiaItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on first request and reused afterwards, one per extension
                // instance.
                if (renderer == null) {
                    renderer = new ElviTiaItemRenderer();
                }
                return renderer;
            }
        });
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        if (hasTrapColor(stack)) {
            int rgb = getTrapColor(stack);
            // %06X zero-pads to six hex digits, so 0x00FF00 shows as "Color: #00FF00".
            tooltip.add(Component.m_237113_(String.format("Color: #%06X", rgb)).m_130940_(ChatFormatting.GRAY));
        }
    }

    public TrapMaterial getMaterial() {
        return material;
    }

    public boolean hasTrapColor(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128441_(TAG_TRAP_COLOR);
    }

    public int getTrapColor(ItemStack stack) {
        if (!hasTrapColor(stack)) {
            // White is the default when no colour is stored.
            return 0xFFFFFF;
        }
        // The mask drops any high byte, so a stored 0xFF123456 reads as 0x123456.
        return stack.m_41783_().m_128451_(TAG_TRAP_COLOR) & 0xFFFFFF;
    }

    public void setTrapColor(ItemStack stack, int rgb) {
        // The value is masked before storing, so 0x7F00FF00 is saved as 0x00FF00.
        stack.m_41784_().m_128405_(TAG_TRAP_COLOR, rgb & 0xFFFFFF);
    }

    public void clearTrapColor(ItemStack stack) {
        if (!stack.m_41782_()) {
            return;
        }
        stack.m_41783_().m_128473_(TAG_TRAP_COLOR);
        // When the colour was the only entry, the stack's data is set to null, which puts it back
        // into the state hasTrapColor's first check treats as uncoloured.
        if (stack.m_41783_().m_128456_()) {
            stack.m_41751_(null);
        }
    }
}
