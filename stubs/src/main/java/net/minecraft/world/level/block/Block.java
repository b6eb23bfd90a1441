// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public class Block {
    private final StateDefinition stateDefinition;
    private final BlockState defaultState;

    /**
     * Default state lacks property values (getValue gives null), unlike Minecraft's.
     */
    public Block(FluidState fluid, Property<?>... properties) { stateDefinition = new StateDefinition(properties); defaultState = new BlockState(this, fluid, Map.of()); }

    public StateDefinition m_49965_() { return stateDefinition; }
    public BlockState defaultBlockState() { return defaultState; }
}
