/*
 * Runs at the head of JukeboxBlockEntity.stopPlaying, before that method's own body, and reports
 * the stopping jukebox to JukeboxTracker.onJukeboxStop.
 */
package xyz.telrivan.adjcore.mixins.client.music;

import net.minecraft.world.level.block.entity.JukeboxBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.telrivan.adjcore.client.music.JukeboxTracker;

@Mixin(JukeboxBlockEntity.class)
public class JukeboxHandler {

    @Inject(method = "stopPlaying", at = @At("HEAD"))
    private void onStopPlaying(CallbackInfo ci) {
        // The cast through Object is needed because this mixin class is not a JukeboxBlockEntity
        // subtype at compile time, though at runtime this is the jukebox instance.
        JukeboxBlockEntity jbe = (JukeboxBlockEntity) (Object) this;
        JukeboxTracker.onJukeboxStop(jbe.m_58899_());
    }
}
