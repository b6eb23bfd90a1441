// Stand-in for Minecraft's client.
package net.minecraft.client;

import java.util.function.Function;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final MusicManager musicManager = new MusicManager();
    private final Music situationalMusic = new Music(new SoundEvent(new ResourceLocation("minecraft:music.game")));

    public static Minecraft m_91087_() { return INSTANCE; }
    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) { return texture -> new TextureAtlasSprite(); }
    public MusicManager m_91397_() { return musicManager; }
    /**
     * Always the same music here; Minecraft picks it by the player's situation.
     */
    public Music m_91107_() { return situationalMusic; }
}
