// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean onGround;
    private boolean removed;
    private boolean shiftKeyDown;
    private float xRot;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected void m_8097_() { }
    protected void m_7378_(CompoundTag tag) { }
    protected void m_7380_(CompoundTag tag) { }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Only subclass data is written here; Minecraft's saveWithoutId also stores position,
        // motion, rotation and the UUID.
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) { m_7378_(tag); }
    public void m_8119_() { }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean m_6087_() { return false; }
    public boolean m_271807_() { return m_6084_() && m_6087_(); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public void m_146870_() {
        removed = true;
        level.removeEntity(this);
    }

    public boolean m_213877_() { return removed; }

    public ItemEntity m_19983_(ItemStack stack) {
        // Unlike Minecraft, a client-side level also gets the item, and no pickup delay is set.
        if (stack.m_41619_()) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    public boolean m_20096_() { return onGround; }
    public UUID m_20148_() { return uuid; }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

    public void m_6478_(MoverType moverType, Vec3 motion) {
        AABB box = getBoundingBox();
        double dy = motion.f_82480_;
        // Only the vertical step is clipped against blocks that pass m_60838_; horizontal motion
        // goes through blocks, while Minecraft collides on every axis.
        for (int bx = (int) Math.floor(box.minX); bx < box.maxX; bx++) {
            for (int bz = (int) Math.floor(box.minZ); bz < box.maxZ; bz++) {
                for (int by = (int) Math.floor(box.minY + Math.min(dy, 0)); by < box.maxY + Math.max(dy, 0); by++) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    if (!level.m_8055_(pos).m_60838_(level, pos)) {
                        continue;
                    }
                    if (dy < 0 && by + 1 <= box.minY) {
                        dy = Math.max(dy, by + 1 - box.minY);
                    } else if (dy > 0 && by >= box.maxY) {
                        dy = Math.min(dy, by - box.maxY);
                    }
                }
            }
        }
        m_6034_(x + motion.f_82479_, y + dy, z + motion.f_82481_);
        onGround = motion.f_82480_ < 0 && dy != motion.f_82480_;
    }

    public AABB getBoundingBox() {
        double halfWidth = type.width / 2.0D;
        return new AABB(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.height, z + halfWidth);
    }

    public boolean m_6084_() { return !removed; }
    public EntityType<?> m_6095_() { return type; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public Level m_9236_() { return level; }
    public DamageSources m_269291_() { return new DamageSources(); }
    /**
     * Always 0.85 of the type height here, so a player's eyes sit at 1.53 rather than Minecraft's
     * 1.62.
     */
    public Vec3 m_146892_() { return new Vec3(x, y + type.height * 0.85D, z); }

    /**
     * Yaw and partialTick are ignored, giving Minecraft's vector for yaw 0 only.
     */
    public Vec3 m_20252_(float partialTick) {
        double pitch = Math.toRadians(xRot);
        return new Vec3(0, -Math.sin(pitch), Math.cos(pitch));
    }

    public void m_146926_(float xRot) { this.xRot = xRot; }
}
