package com.norvilin.dragonpet;

import com.norvilin.dragonpet.entity.ModEntities;
import com.norvilin.dragonpet.entity.renderer.TamableDragonModel;
import com.norvilin.dragonpet.entity.renderer.TamableDragonRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

/**
 * Client-only entry point. Rendering registrations belong here, not in common init, because a
 * dedicated server has no renderers. Both calls pass method references, so nothing is built at
 * registration.
 */
public class DragonPetClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {

        // register the renderer for the tamable dragon entity
        EntityRendererRegistry.register(ModEntities.TAMABLE_DRAGON, TamableDragonRenderer::new);

        // register the model layer for the tamable dragon model, defining its geometry
        EntityModelLayerRegistry.registerModelLayer(TamableDragonModel.LAYER_LOCATION,
                TamableDragonModel::createBodyLayer);
    }
}
