// Stand-in for Minecraft's block ray trace result.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;

    public BlockHitResult(Type type, BlockPos pos) {
        super(type);
        this.pos = pos;
    }

    public BlockPos m_82425_() { return pos; }
}
