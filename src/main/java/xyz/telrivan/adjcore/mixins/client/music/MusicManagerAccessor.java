/*
 * Gives read access to MusicManager's currentMusic field: casting a MusicManager to this interface
 * lets callers fetch the sound instance it holds.
 */
package xyz.telrivan.adjcore.mixins.client.music;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.MusicManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MusicManager.class)
public interface MusicManagerAccessor {
    @Accessor("currentMusic")
    SoundInstance getCurrentMusic();
}
