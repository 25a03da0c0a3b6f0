package com.norvilin.dragonpet.entity.renderer;

import com.norvilin.dragonpet.entity.TamableDragon;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class TamableDragonRenderer extends MobRenderer<TamableDragon, TamableDragonModel<TamableDragon>> {
    public TamableDragonRenderer(EntityRendererProvider.Context context) {
        // The 0.85 passed here is the shadow radius; the scaling in render does not change it.
        super(context, new TamableDragonModel<>(context.bakeLayer(TamableDragonModel.LAYER_LOCATION)), 0.85f );
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull TamableDragon entity) {
        return ResourceLocation.fromNamespaceAndPath("dragon_pet", "textures/entity/tamable_dragon.png");
    }

    @Override
    public void render(TamableDragon entity, float entityYaw, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight) {

        // Scaling goes onto the pose stack before super.render, which draws with the current pose.
        // A baby is drawn at a quarter of the adult size (0.5 against 2.0). The push and pop keep
        // the scale out of what is drawn afterwards.
        poseStack.pushPose();
        if (entity.isBaby()) {
            poseStack.scale(0.5f, 0.5f, 0.5f);
        } else {
            poseStack.scale(2.0f, 2.0f, 2.0f);
        }
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        poseStack.popPose();
    }
}
