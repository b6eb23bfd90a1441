// Stand-in for the plushie mod's procedure that the compat mixin overwrites.
package net.mcreator.fnafplushieremastered.procedures;

import net.minecraft.world.level.LevelAccessor;

public class RightClickProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z) {}
}
