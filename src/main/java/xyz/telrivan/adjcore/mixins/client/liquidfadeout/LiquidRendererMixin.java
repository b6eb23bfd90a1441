/*
 * Adds translucent side faces below fluid blocks for which adj$isDirectlyAboveVoid holds, fading
 * out over two block heights. The tesselate hook appends these faces to the same vertex consumer
 * and then lets the target method render as usual. The isFaceOccludedByNeighbor hook reports the
 * downward face of those same blocks as occluded, so no bottom face is drawn under them. Drawing
 * goes from adj$renderFluidInVoid through adj$unpackColor for the tint, then calls adj$vertex once
 * per corner.
 */
package xyz.telrivan.adjcore.mixins.client.liquidfadeout;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.LiquidBlockRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LiquidBlockRenderer.class)
public abstract class LiquidRendererMixin {
	/**
	 * Compared by reference with the fluid's still sprite; when the two differ, every quad is
	 * emitted a second time with its corners in reverse order.
	 */
	@Shadow
	private TextureAtlasSprite f_110942_;

	/**
	 * Called once per block to get the packed light value shared by every vertex.
	 */
	@Shadow
	protected abstract int m_110945_(BlockAndTintGetter world, BlockPos pos);

	/**
	 * Gives true when secondState's m_76152_ result passes m_6212_ against firstState's; its
	 * results become the sameFluid flags that suppress a face.
	 */
	@Shadow
	private static boolean m_203185_(FluidState firstState, FluidState secondState) {
		return secondState.m_76152_().m_6212_(firstState.m_76152_());
	}

	/**
	 * Not cancellable, so the extra faces are added first and then the target method runs its
	 * normal rendering.
	 */
	@Inject(method = "tesselate", at = @At("HEAD"))
	private void render(BlockAndTintGetter world, BlockPos pos, VertexConsumer vertexConsumer, BlockState blockState, FluidState fluidState, CallbackInfo ci) {
		if (adj$isDirectlyAboveVoid(world, pos)) {
			adj$renderFluidInVoid(world, pos, vertexConsumer, fluidState);
		}
	}

	/**
	 * Setting a return value cancels the target and makes it return true; every other direction or
	 * position falls through to the target's own logic.
	 */
	@Inject(method = "isFaceOccludedByNeighbor", at = @At("HEAD"), cancellable = true)
	private static void isSideCovered(BlockGetter world, BlockPos pos, Direction direction, float maxDeviation, BlockState state, CallbackInfoReturnable<Boolean> cir) {
		if (direction == Direction.DOWN && adj$isDirectlyAboveVoid(world, pos)) {
			cir.setReturnValue(true);
		}
	}

	@Unique
	private static boolean adj$isDirectlyAboveVoid(BlockGetter world, BlockPos pos) {
		// True only on exact equality, so a fluid one block higher or lower gets no extra faces.
		return pos.m_123342_() == world.m_141937_();
	}

	// Draws side faces below a fluid at the world's minimum height that fade out over the two blocks beneath it
	@Unique
	private void adj$renderFluidInVoid(BlockAndTintGetter world, BlockPos pos, VertexConsumer vertexConsumer, FluidState fluidState) {
		Fluid fluid = fluidState.m_76152_();
		// Nothing is drawn when the fluid equals Fluids.f_76191_.
		if (fluid == Fluids.f_76191_) {
			return;
		}

		BlockState northBlockState = world.m_8055_(pos.m_122012_());
		FluidState northFluidState = northBlockState.m_60819_();
		BlockState southBlockState = world.m_8055_(pos.m_122019_());
		FluidState southFluidState = southBlockState.m_60819_();
		BlockState westBlockState = world.m_8055_(pos.m_122024_());
		FluidState westFluidState = westBlockState.m_60819_();
		BlockState eastBlockState = world.m_8055_(pos.m_122029_());
		FluidState eastFluidState = eastBlockState.m_60819_();

		// A side is drawn only where its flag is false, so no face is drawn toward a neighbour
		// holding a matching fluid.
		boolean sameFluidNorth = m_203185_(fluidState, northFluidState);
		boolean sameFluidSouth = m_203185_(fluidState, southFluidState);
		boolean sameFluidWest = m_203185_(fluidState, westFluidState);
		boolean sameFluidEast = m_203185_(fluidState, eastFluidState);

		// Each face is shaded by brightnessUp times brightnessNorth for sides 0 and 1, or times
		// brightnessWest for sides 2 and 3.
		float brightnessUp = world.m_7717_(Direction.UP, true);
		float brightnessNorth = world.m_7717_(Direction.NORTH, true);
		float brightnessWest = world.m_7717_(Direction.WEST, true);

		// All corner heights are 1, so each face spans a full block height; side 1 never sets
		// heightStart and keeps the 1 left by side 0.
		final float heightA = 1.0F;
		final float heightB = 1.0F;
		final float heightC = 1.0F;
		final float heightD = 1.0F;
		// Masking keeps the low four bits, so vertices sit at local coordinates 0 to 15; for
		// example x = -3 gives 13.
		final double blockX = pos.m_123341_() & 15;
		// For example y = -64 gives 0, so the faces reach local y -1 and -2, below the block's own
		// cell.
		final double blockY = pos.m_123342_() & 15;
		final double blockZ = pos.m_123343_() & 15;
		final float baseHeight = 0f;
		float heightStart = 0f;

		int light = m_110945_(world, pos);
		IClientFluidTypeExtensions ext = IClientFluidTypeExtensions.of(fluid);
		TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(ext.getStillTexture(fluidState, world, pos));
		int color = ext.getTintColor(fluidState, world, pos);
		// The array is ordered alpha, red, green, blue; a tint of 0xFF3F76E4 gives alpha1 = 1.0,
		// alpha2 = 0.3, and red 63, green 118, blue 228 out of 255.
		int[] colors = adj$unpackColor(color);
		float redF = colors[1] / 255f;
		float greenF = colors[2] / 255f;
		float blueF = colors[3] / 255f;
		float alpha1 = colors[0] / 255f;
		float alpha2 = 0.3f * alpha1;
		float alpha3 = 0f;
		// Sides run in order: north edge at blockZ, south edge at blockZ + 1, west edge at blockX,
		// east edge at blockX + 1.
		for (int i = 0; i < 4; ++i) {
			float heightEnd;
			double xStart;
			double xEnd;
			double zStart;
			double zEnd;
			boolean shouldRender;
			if (i == 0) {
				heightStart = heightA;
				heightEnd = heightD;
				xStart = blockX;
				xEnd = blockX + 1;
				// The inset sets the face just inside the cell instead of exactly on its edge.
				zStart = blockZ + 0.001F;
				zEnd = blockZ + 0.001F;
				shouldRender = sameFluidNorth;
			} else if (i == 1) {
				heightEnd = heightB;
				// The x range runs from +1 back to 0, the reverse of side 0, so the corners wind
				// the opposite way.
				xStart = blockX + 1;
				xEnd = blockX;
				zStart = blockZ + 1 - 0.001F;
				zEnd = blockZ + 1 - 0.001F;
				shouldRender = sameFluidSouth;
			} else if (i == 2) {
				heightStart = heightB;
				heightEnd = heightA;
				xStart = blockX + 0.001F;
				xEnd = blockX + 0.001F;
				zStart = blockZ + 1;
				zEnd = blockZ;
				shouldRender = sameFluidWest;
			} else {
				heightStart = heightD;
				heightEnd = heightC;
				xStart = blockX + 1 - 0.001F;
				xEnd = blockX + 1 - 0.001F;
				zStart = blockZ;
				zEnd = blockZ + 1;
				shouldRender = sameFluidEast;
			}
			if (!shouldRender) {
				// With heights of 1, v1 and v2 come from 0 and v3 from 8, so every face samples
				// the same 8 by 8 region, which starts at sprite coordinates 0, 0.
				float u1 = sprite.m_118367_(0);
				float u2 = sprite.m_118367_(8);
				float v1 = sprite.m_118393_((1f - heightStart) * 16f * 0.5f);
				float v2 = sprite.m_118393_((1f - heightEnd) * 16f * 0.5f);
				float v3 = sprite.m_118393_(8);

				float sidedBrightness = i < 2 ? brightnessNorth : brightnessWest;
				float red = brightnessUp * sidedBrightness * redF;
				float green = brightnessUp * sidedBrightness * greenF;
				float blue = brightnessUp * sidedBrightness * blueF;

				// The first quad runs from blockY down to blockY - 1 and fades from alpha1 to
				// alpha2. The second runs from blockY - 1 down to blockY - 2 and fades from alpha2
				// to 0. Both reuse the same texture region.
				adj$vertex(vertexConsumer, xStart, blockY + heightStart - 1.0, zStart, red, green, blue, u1, v1, light, alpha1);
				adj$vertex(vertexConsumer, xEnd, blockY + heightEnd - 1.0, zEnd, red, green, blue, u2, v2, light, alpha1);
				adj$vertex(vertexConsumer, xEnd, blockY + baseHeight - 1.0, zEnd, red, green, blue, u2, v3, light, alpha2);
				adj$vertex(vertexConsumer, xStart, blockY + baseHeight - 1.0, zStart, red, green, blue, u1, v3, light, alpha2);
				adj$vertex(vertexConsumer, xStart, blockY + heightStart - 2.0, zStart, red, green, blue, u1, v1, light, alpha2);
				adj$vertex(vertexConsumer, xEnd, blockY + heightEnd - 2.0, zEnd, red, green, blue, u2, v2, light, alpha2);
				adj$vertex(vertexConsumer, xEnd, blockY + baseHeight - 2.0, zEnd, red, green, blue, u2, v3, light, alpha3);
				adj$vertex(vertexConsumer, xStart, blockY + baseHeight - 2.0, zStart, red, green, blue, u1, v3, light, alpha3);
				// The reversed copies let the face also be drawn when it is seen from the other
				// side.
				if (sprite != this.f_110942_) {
					adj$vertex(vertexConsumer, xStart, blockY + baseHeight - 1.0, zStart, red, green, blue, u1, v3, light, alpha2);
					adj$vertex(vertexConsumer, xEnd, blockY + baseHeight - 1.0, zEnd, red, green, blue, u2, v3, light, alpha2);
					adj$vertex(vertexConsumer, xEnd, blockY + heightEnd - 1.0, zEnd, red, green, blue, u2, v2, light, alpha1);
					adj$vertex(vertexConsumer, xStart, blockY + heightStart - 1.0, zStart, red, green, blue, u1, v1, light, alpha1);
					adj$vertex(vertexConsumer, xStart, blockY + baseHeight - 2.0, zStart, red, green, blue, u1, v3, light, alpha3);
					adj$vertex(vertexConsumer, xEnd, blockY + baseHeight - 2.0, zEnd, red, green, blue, u2, v3, light, alpha3);
					adj$vertex(vertexConsumer, xEnd, blockY + heightEnd - 2.0, zEnd, red, green, blue, u2, v2, light, alpha2);
					adj$vertex(vertexConsumer, xStart, blockY + heightStart - 2.0, zStart, red, green, blue, u1, v1, light, alpha2);
				}
			}
		}
	}

	@Unique
	private void adj$vertex(VertexConsumer vertexConsumer, double x, double y, double z, float red, float green, float blue, float u, float v, int light, float alpha) {
		// Sets position, colour with alpha, texture coordinates and light, adds the constant
		// vector (0, 1, 0), then finishes with m_5752_.
		vertexConsumer.m_5483_(x, y, z).m_85950_(red, green, blue, alpha).m_7421_(u, v).m_85969_(light).m_5601_(0.0f, 1.0f, 0.0f).m_5752_();
	}

	@Unique
	private static int[] adj$unpackColor(int color) {
		// The mask strips the sign extension from the shift; for example 0x80FF0000 gives alpha
		// 128, not a negative value.
		int alpha = color >> 24 & 255;
		int red = color >> 16 & 255;
		int green = color >> 8 & 255;
		int blue = color & 255;
		return new int[] {alpha, red, green, blue};
	}
}
