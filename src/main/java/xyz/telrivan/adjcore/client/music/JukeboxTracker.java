package xyz.telrivan.adjcore.client.music;

import net.minecraft.client.Minecraft;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.core.BlockPos;

import xyz.telrivan.adjcore.mixins.client.music.MusicManagerAccessor;

public class JukeboxTracker {

    /** Starts the situational music at once when a jukebox stops, unless music already plays. */
    public static void onJukeboxStop(BlockPos pos) {
        Minecraft minecraft = Minecraft.m_91087_();
        MusicManager musicManager = minecraft.m_91397_();
        if (((MusicManagerAccessor) musicManager).getCurrentMusic() == null) {
            musicManager.m_120184_(minecraft.m_91107_());
        }
    }
}
