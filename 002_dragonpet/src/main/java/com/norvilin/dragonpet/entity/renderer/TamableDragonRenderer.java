package com.norvilin.dragonpet.entity.renderer;

import com.norvilin.dragonpet.entity.TamableDragon;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * The {@code TamableDragonRenderer} is a class responsible for rendering the custom dragon pet entity.
 * It handles the visual representation of the {@link TamableDragon} entity,
 * including its texture, size adjustments (for babies/adults), and rendering logic.
 * This renderer uses a {@link TamableDragonModel} to define the entity's geometry.
 */
public class TamableDragonRenderer extends MobRenderer<TamableDragon, TamableDragonModel<TamableDragon>> {
    // Resource location for the dragon's texture file.
    // It points to a texture within the 'dragon_pet' namespace.
    private static final ResourceLocation TAMABLE_DRAGON_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("dragon_pet", "textures/entity/tamable_dragon.png");

    /**
     * Constructs a new {@code TamableDragonRenderer}.
     * This constructor initializes the renderer with the necessary context and model.
     *
     * @param pContext The {@link EntityRendererProvider.Context} for this renderer,
     * providing access to Minecraft's rendering engine.
     */
    public TamableDragonRenderer(EntityRendererProvider.Context pContext) {
        // The model is baked from the same LAYER_LOCATION that the model class defines. The 0.85f
        // is MobRenderer's shadow radius.
        super(
                pContext,
                new TamableDragonModel<>(pContext.m_174023_(TamableDragonModel.LAYER_LOCATION)),
                0.85f
        );
    }

    /**
     * Returns the {@link ResourceLocation} of the entity's texture.
     * This method is called by the rendering system to get the texture to apply to the dragon model.
     *
     * @param pEntity The {@link TamableDragon} entity for which to retrieve the texture.
     * @return The {@link ResourceLocation} pointing to the dragon's texture.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull TamableDragon pEntity) {
        // Every dragon uses the same texture, whatever the state of pEntity.
        return TAMABLE_DRAGON_TEXTURE;
    }

    /**
     * Renders the entity.
     * It scales the PoseStack to render the dragon larger or smaller
     * depending on whether the entity is an adult or a baby.
     *
     * @param pEntity       The {@link TamableDragon} being rendered.
     * @param pEntityYaw    The yaw rotation of the entity.
     * @param pPartialTicks The partial tick for interpolation.
     * @param pPoseStack    The {@link PoseStack} used for rendering transformations.
     * @param pBuffer       The {@link MultiBufferSource} for rendering the entity.
     * @param pPackedLight  The packed light value for the entity.
     */
    @Override
    public void m_7392_(
            TamableDragon pEntity,
            float pEntityYaw,
            float pPartialTicks,
            @NotNull PoseStack pPoseStack,
            @NotNull MultiBufferSource pBuffer,
            int pPackedLight
    ) {
        // The pose stack is scaled before super renders, so the model and everything super draws
        // with this stack use the new scale. The push and pop keep the scale out of what the caller
        // draws afterwards.
        pPoseStack.m_85836_();
        if (pEntity.m_6162_()) {
            // With 0.5 here and 2 below, a baby is drawn at a quarter of an adult's size on each
            // axis.
            pPoseStack.m_85841_(0.5f, 0.5f, 0.5f);
        } else {
            pPoseStack.m_85841_(2f, 2f, 2f);
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
        pPoseStack.m_85849_();
    }
}
