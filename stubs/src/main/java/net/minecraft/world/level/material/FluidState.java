// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

public record FluidState(Fluid type) {
    public Fluid m_76152_() { return type; }
}
