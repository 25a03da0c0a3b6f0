// Stand-in for the game's MultiBufferSource: the consumer that a texture's vertices go to.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.ResourceLocation;

public interface MultiBufferSource {
    VertexConsumer m_6299_(ResourceLocation texture);
}
