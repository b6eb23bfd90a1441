/*
 * Replaces the plushie mod's right-click procedure. It reads the block state at the given
 * coordinates and sets its "animation" integer property to 1 when that property exists and accepts
 * 1. Then, if the world is a Level for which m_5776_ returns false, it plays the mod's honk sound
 * at the same position.
 */
package xyz.telrivan.adjcore.mixins.compat.fnafplushies;

import java.util.Objects;

import net.mcreator.fnafplushieremastered.procedures.RightClickProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = RightClickProcedure.class, remap = false)
public class RightClickProcedureMixin {

    @Overwrite
    public static void execute(LevelAccessor world, double x, double y, double z) {
        BlockPos pos = BlockPos.m_274561_(x, y, z);
        BlockState blockState = world.m_8055_(pos);
        Property<?> property = blockState.m_60734_().m_49965_().m_61081_("animation");

        // Only modify if the block actually supports an "animation" IntegerProperty.
        if (property instanceof IntegerProperty integerProp && integerProp.m_6908_().contains(1)) {
            world.m_7731_(pos, blockState.m_61124_(integerProp, 1), 3);
        }

        if (world instanceof Level level && !level.m_5776_()) {
            // requireNonNull throws a NullPointerException if nothing is registered under the honk
            // id, rather than passing null on.
            level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                    Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS
                            .getValue(ResourceLocation.parse("fnaf_plushie_remastered:honk"))),
                    SoundSource.PLAYERS, 1, 1);
        }
    }
}
