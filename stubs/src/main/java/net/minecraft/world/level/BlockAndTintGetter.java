// Stand-in for Minecraft's BlockAndTintGetter.
package net.minecraft.world.level;

import net.minecraft.core.Direction;

public interface BlockAndTintGetter extends BlockGetter {
    float m_7717_(Direction direction, boolean shade);
}
