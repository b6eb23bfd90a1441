/*
 * Runs as JUnit tests on classes loaded through Launcher, so the mod's mixins apply to the game
 * classes they touch. The tests cover fluid rendering and face culling at the lowest layer,
 * situational music after a jukebox stops, and the plushie right-click on server and client
 * levels.
 */
package xyz.telrivan.adjcore;

import static net.minecraft.client.main.Main.*;
import static net.minecraft.client.renderer.block.LiquidBlockRenderer.isFaceOccludedByNeighbor;
import static org.junit.Assert.*;

import java.util.List;

import launch.Launcher;
import net.mcreator.fnafplushieremastered.procedures.RightClickProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.sounds.Music;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.BlockJUnit4ClassRunner;

import xyz.telrivan.adjcore.mixins.client.music.MusicManagerAccessor;

@RunWith(JobsTest.MixinRunner.class)
public class JobsTest {
    public static class MixinRunner extends BlockJUnit4ClassRunner {
        /**
         * Gives JUnit the copy of this class defined by Launcher's loader, so the test and every
         * class it references resolve through the mixin-transforming loader rather than the plain
         * classpath.
         */
        public MixinRunner(Class<?> testClass) throws Exception { super(Launcher.load(testClass.getName())); }
    }

    private final Level level = new Level(false);
    private final BlockPos lowest = new BlockPos(0, -64, 0);

    @Test
    public void fluidInTheLowestLayerFadesOutBelowItsSidesWithoutTheSameFluid() {
        level.m_7731_(lowest, WATER, 3);
        level.m_7731_(lowest.m_122012_(), WATER, 3);
        var vertices = tesselate(level, lowest);
        assertEquals(48, vertices.size());
        for (float[] vertex : vertices) {
            assertNotEquals("north face", 0.001F, vertex[2], 0.0001F);
            // (int) -y picks the expected alpha: y -0.5 truncates to index 0 and alpha 1, y -1.5
            // to index 1 and 0.3, y -2 to index 2 and 0, so the side quads fade out over two
            // blocks below.
            assertEquals(new float[] {1, 0.3F, 0}[(int) -vertex[1]], vertex[3], 0.0001F);
        }
        assertTrue(tesselate(level, lowest.m_122019_()).isEmpty());
    }

    @Test
    public void onlyTheBottomFaceInTheLowestLayerIsCovered() {
        assertTrue(isFaceOccludedByNeighbor(level, lowest, Direction.DOWN, 0, WATER));
        assertFalse(isFaceOccludedByNeighbor(level, new BlockPos(0, -63, 0), Direction.DOWN, 0, WATER));
        assertFalse(isFaceOccludedByNeighbor(level, lowest, Direction.UP, 0, WATER));
    }

    @Test
    public void stoppedJukeboxBringsBackTheSituationalMusicUnlessMusicPlays() {
        var musicManager = Minecraft.m_91087_().m_91397_();
        var music = (MusicManagerAccessor) musicManager;
        // Clears the music first because the Minecraft instance, and with it the music manager, is
        // static and shared by every test.
        musicManager.m_120186_();
        new JukeboxBlockEntity(lowest).stopPlaying();
        assertEquals(Minecraft.m_91087_().m_91107_().event().location(), music.getCurrentMusic().getLocation());
        musicManager.m_120184_(new Music(HONK));
        Object playing = music.getCurrentMusic();
        new JukeboxBlockEntity(lowest).stopPlaying();
        assertSame(playing, music.getCurrentMusic());
    }

    @Test
    public void rightClickSetsThePlushiesAnimationAndHonksOnTheServer() {
        // The level is still empty here and HONK is not registered; with both, the procedure must
        // throw.
        assertThrows(NullPointerException.class, () -> RightClickProcedure.execute(level, 0, -64, 0));
        ForgeRegistries.SOUND_EVENTS.register(HONK.location(), HONK);
        var clientLevel = new Level(true);
        for (Level world : List.of(level, clientLevel)) {
            world.m_7731_(lowest, PLUSHIE, 3);
            // The click point 0.5, -63.5, 0.5 lies inside the plushie's block at (0, -64, 0).
            RightClickProcedure.execute(world, 0.5, -63.5, 0.5);
            assertEquals(1, world.m_8055_(lowest).getValue(ANIMATION));
        }
        assertTrue(clientLevel.sounds.isEmpty());
        level.m_7731_(lowest, WATER, 3);
        RightClickProcedure.execute(level, 0.5, -63.5, 0.5);
        assertSame(WATER, level.m_8055_(lowest));
        // One honk comes from the plushie click and one from this click on water, which leaves the
        // water unchanged; the client level recorded none.
        assertEquals(List.of(HONK, HONK), level.sounds);
    }
}
