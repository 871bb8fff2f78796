// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide, MinecraftServer server) {
        this.f_46443_ = clientSide;
        this.server = server;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    public void m_46597_(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    /**
     * Unlike Minecraft's ray clip, which walks each block the segment crosses and tests its
     * collision shape, this stub samples about 100 points per block of length and counts any solid
     * block as a hit; the context's block and fluid modes are not used.
     */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 delta = context.to.m_82549_(context.from.m_82490_(-1.0D));
        int steps = (int) Math.ceil(Math.sqrt(delta.m_82556_()) * 100);
        for (int i = 0; i <= steps; i++) {
            Vec3 point = context.from.m_82549_(delta.m_82490_(steps == 0 ? 0 : (double) i / steps));
            BlockPos pos = BlockPos.containing(point.f_82479_, point.f_82480_, point.f_82481_);
            if (m_8055_(pos).m_60838_(this, pos)) {
                return new BlockHitResult(HitResult.Type.BLOCK, pos);
            }
        }
        return new BlockHitResult(HitResult.Type.MISS, BlockPos.containing(context.to.f_82479_, context.to.f_82480_, context.to.f_82481_));
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }
    public List<Entity> m_45933_(Entity except, AABB box) { return m_6443_(Entity.class, box, entity -> entity != except); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.getBoundingBox().intersects(box) && filter.test(entity)).toList();
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playedSounds.add(sound); }
    public MinecraftServer m_7654_() { return server; }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.m_213877_()) {
                entity.m_8119_();
            }
        }
    }
}
