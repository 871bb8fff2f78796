// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;
    public BlockState(Block block) { this.block = block; }
    public boolean m_60838_(BlockGetter level, BlockPos pos) { return block.isSolid(); }
}
