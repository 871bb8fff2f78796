// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health = 20.0F;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !m_6084_()) {
            return false;
        }
        // Subtracts the raw amount, with none of Minecraft's armour, invulnerability time or death
        // handling.
        m_21153_(health - amount);
        return true;
    }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }
    public float m_21223_() { return health; }
    /**
     * Clamped only at 0; Minecraft also caps health at the maximum.
     */
    public void m_21153_(float health) { this.health = Math.max(0, health); }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public void m_21190_(InteractionHand hand) { }
}
