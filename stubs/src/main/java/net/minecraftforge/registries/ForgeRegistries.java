// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>() {
        private final Map<ResourceLocation, SoundEvent> entries = new HashMap<>();

        public SoundEvent getValue(ResourceLocation key) { return entries.get(key); }
        // Accepts entries anytime, unlike Forge's locked registries.
        public void register(ResourceLocation key, SoundEvent value) { entries.put(key, value); }
    };
}
