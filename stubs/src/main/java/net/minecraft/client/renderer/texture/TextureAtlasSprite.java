// Stand-in for Minecraft's TextureAtlasSprite.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    /**
     * Unlike Minecraft, spans whole atlas.
     */
    public float m_118367_(double u) { return (float) (u / 16); }
    public float m_118393_(double v) { return (float) (v / 16); }
}
