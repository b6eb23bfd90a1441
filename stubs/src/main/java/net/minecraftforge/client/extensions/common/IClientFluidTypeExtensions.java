// Stand-in for Forge's IClientFluidTypeExtensions.
package net.minecraftforge.client.extensions.common;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.material.*;

public interface IClientFluidTypeExtensions {
    /**
     * Ignores the fluid; Forge looks up each fluid's own extensions.
     */
    static IClientFluidTypeExtensions of(Fluid fluid) { return new IClientFluidTypeExtensions() {}; }
    default ResourceLocation getStillTexture(FluidState state, BlockAndTintGetter getter, BlockPos pos) { return new ResourceLocation("minecraft:block/water_still"); }
    default int getTintColor(FluidState state, BlockAndTintGetter getter, BlockPos pos) { return 0xFF3F76E4; }
}
