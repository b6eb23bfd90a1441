// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block block, FluidState fluid, Map<Property<?>, Comparable<?>> values) {
    public FluidState m_60819_() { return fluid; }
    public Block m_60734_() { return block; }
    /**
     * Null for an absent property; Minecraft throws.
     */
    public Comparable<?> getValue(Property<?> property) { return values.get(property); }

    /**
     * No check; Minecraft rejects foreign properties.
     */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        var changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, fluid, changed);
    }
}
