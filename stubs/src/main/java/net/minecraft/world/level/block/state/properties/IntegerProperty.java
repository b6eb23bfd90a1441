// Stand-in for Minecraft's IntegerProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    private final Collection<Integer> values;

    /**
     * Skips Minecraft's checks on min and max.
     */
    public IntegerProperty(String name, int min, int max) { super(name); values = IntStream.rangeClosed(min, max).boxed().toList(); }

    public Collection<Integer> m_6908_() { return values; }
}
