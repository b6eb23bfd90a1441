// Stand-in for Minecraft's LiquidBlockRenderer.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlockRenderer {
    private TextureAtlasSprite f_110942_ = new TextureAtlasSprite();

    int m_110945_(BlockAndTintGetter world, BlockPos pos) { return 0xF000F0; }
    private static boolean m_203185_(FluidState first, FluidState second) { return second.m_76152_().m_6212_(first.m_76152_()); }
    /**
     * Empty here; Minecraft emits the fluid's quads.
     */
    public void tesselate(BlockAndTintGetter world, BlockPos pos, VertexConsumer consumer, BlockState blockState, FluidState fluidState) {}
    /**
     * Always false; Minecraft tests the neighbour's shape.
     */
    public static boolean isFaceOccludedByNeighbor(BlockGetter world, BlockPos pos, Direction side, float height, BlockState state) { return false; }
}
