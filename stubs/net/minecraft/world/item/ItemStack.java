// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private int count = 1;
    private CompoundTag tag;
    private int damage;
    public ItemStack(Item item) { this.item = item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    /**
     * An empty stack gives null here, where Minecraft gives the air item.
     */
    public Item m_41720_() { return m_41619_() ? null : item; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item);
        copy.count = count;
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public int m_41613_() { return count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41774_(int amount) { count -= amount; }
    public int m_41773_() { return damage; }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike Minecraft, Unbreaking and an Unbreakable tag are ignored, so the full amount is
        // added.
        if (item.getMaxDamage() <= 0 || entity.m_9236_().f_46443_
                || entity instanceof Player player && player.m_150110_().f_35937_) {
            return;
        }
        damage += amount;
        if (damage >= item.getMaxDamage()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }
}
