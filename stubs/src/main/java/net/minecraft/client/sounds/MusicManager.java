// Stand-in for Minecraft's MusicManager: holds the music that plays.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.Music;

public class MusicManager {
    private SoundInstance currentMusic;

    public void m_120184_(Music music) { currentMusic = music.event()::location; }
    public void m_120186_() { currentMusic = null; }
}
