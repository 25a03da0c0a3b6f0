// Stand-in for the game's MobRenderer: poses the model, loads the texture from the classpath, and draws the model.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M f_115290_;

    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer,
                        int packedLight) {
        poseStack.m_85836_();
        // Passes zero limb swing and amount, unlike the game, which takes both from the entity's
        // walk animation.
        f_115290_.m_6973_(entity, 0.0F, 0.0F, entity.f_19797_ + partialTicks, entity.f_20885_ - entity.f_20883_,
                entity.m_146909_());
        ResourceLocation texture = m_5478_(entity);
        String path = "/assets/" + texture.namespace() + "/" + texture.path();
        try (InputStream in = getClass().getResourceAsStream(path)) {
            // A missing or unreadable texture throws here, where the game falls back to its
            // missing-texture image.
            if (in == null || ImageIO.read(in) == null) {
                throw new IllegalStateException("Missing texture " + texture);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        f_115290_.m_7695_(poseStack, buffer.m_6299_(texture), packedLight, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }
}
