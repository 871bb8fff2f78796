// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final boolean solid;
    private final BlockState defaultState = new BlockState(this);
    public Block(boolean solid) { this.solid = solid; }
    public boolean isSolid() { return solid; }
    public BlockState m_49966_() { return defaultState; }
}
