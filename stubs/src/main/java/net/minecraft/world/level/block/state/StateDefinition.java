// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.stream.Stream;

import net.minecraft.world.level.block.state.properties.Property;

/**
 * A record, unlike Minecraft's generic class.
 */
public record StateDefinition(Property<?>... properties) {
    public Property<?> m_61081_(String name) { return Stream.of(properties).filter(property -> property.getName().equals(name)).findFirst().orElse(null); }
}
