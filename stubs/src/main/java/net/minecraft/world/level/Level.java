// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public class Level implements LevelAccessor, BlockAndTintGetter {
    private static final BlockState AIR = new Block(new FluidState(Fluids.f_76191_)).defaultBlockState();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final boolean clientSide;
    public final List<SoundEvent> sounds = new ArrayList<>();

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }
    public int m_141937_() { return -64; }
    public float m_7717_(Direction direction, boolean shade) { return 1; }
    /**
     * Flags ignored; Minecraft runs updates per flags.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); return true; }
    public boolean m_5776_() { return clientSide; }
    /**
     * Records every call, even on a client level; Minecraft's client plays it only for the local
     * player.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
}
