// Stand-in for Minecraft's JukeboxBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public record JukeboxBlockEntity(BlockPos pos) {
    public BlockPos m_58899_() { return pos; }
    /**
     * Does nothing, unlike Minecraft.
     */
    public void stopPlaying() {}
}
