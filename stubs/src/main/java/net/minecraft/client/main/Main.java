// Stand-in for the game's main: does the game's part of each of the mod's jobs, prints what the mod did.
package net.minecraft.client.main;

import java.util.*;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.fnafplushieremastered.procedures.RightClickProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.LiquidBlockRenderer;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.*;
import net.minecraftforge.registries.ForgeRegistries;

import xyz.telrivan.adjcore.mixins.client.music.MusicManagerAccessor;

public class Main {
    public static final BlockState WATER = new Block(new FluidState(new Fluid())).defaultBlockState();
    public static final IntegerProperty ANIMATION = new IntegerProperty("animation", 0, 3);
    public static final BlockState PLUSHIE = new Block(new FluidState(Fluids.f_76191_), ANIMATION).defaultBlockState();
    public static final SoundEvent HONK = new SoundEvent(ResourceLocation.parse("fnaf_plushie_remastered:honk"));

    /**
     * Runs the mod's four jobs once and prints each result, tagged (a) to (d), instead of parsing
     * launch arguments and starting the client as Minecraft's main does.
     */
    public static void main(String[] args) {
        var level = new Level(false);
        var pos = new BlockPos(0, -64, 0);
        level.m_7731_(pos, WATER, 3);
        level.m_7731_(pos.m_122012_(), WATER, 3);
        var vertices = tesselate(level, pos);
        System.out.println("(a) " + vertices.size() + " vertices (x y z alpha)");
        vertices.forEach(vertex -> System.out.println(Arrays.toString(vertex)));
        for (Direction side : List.of(Direction.DOWN, Direction.UP)) {
            System.out.println("(b) " + side + " covered: " + LiquidBlockRenderer.isFaceOccludedByNeighbor(level, pos, side, 0, WATER));
        }

        var music = (MusicManagerAccessor) Minecraft.m_91087_().m_91397_();
        System.out.println("(c) music before: " + music.getCurrentMusic());
        new JukeboxBlockEntity(pos).stopPlaying();
        System.out.println("(c) music after: " + music.getCurrentMusic().getLocation());

        level.m_7731_(pos, PLUSHIE, 3);
        ForgeRegistries.SOUND_EVENTS.register(HONK.location(), HONK);
        RightClickProcedure.execute(level, 0.5, -64, 0.5);
        System.out.println("(d) animation " + level.m_8055_(pos).getValue(ANIMATION) + ", sounds " + level.sounds);
    }

    public static List<float[]> tesselate(Level level, BlockPos pos) {
        List<float[]> vertices = new ArrayList<>();
        var state = level.m_8055_(pos);
        new LiquidBlockRenderer().tesselate(level, pos, new VertexConsumer() {
            public VertexConsumer m_5483_(double x, double y, double z) { vertices.add(new float[] {(float) x, (float) y, (float) z, 0}); return this; }
            public VertexConsumer m_85950_(float red, float green, float blue, float alpha) { vertices.get(vertices.size() - 1)[3] = alpha; return this; }
        }, state, state.m_60819_());
        return vertices;
    }
}
