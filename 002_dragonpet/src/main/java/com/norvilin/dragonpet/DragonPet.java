/*
 * Wires the mod into Forge: the constructor attaches the sound, entity and item deferred registers
 * to the mod event bus, and two nested subscribers on that bus finish setup after registration.
 * The client-only subscriber binds the dragon's renderer and model layer, and the common one hands
 * over its attribute set. Both call TAMABLE_DRAGON.get(), which resolves only because ENTITIES was
 * attached in the constructor.
 */
package com.norvilin.dragonpet;

import com.norvilin.dragonpet.entity.ModEntities;
import com.norvilin.dragonpet.entity.ModItems;
import com.norvilin.dragonpet.entity.TamableDragon;
import com.norvilin.dragonpet.entity.renderer.TamableDragonModel;
import com.norvilin.dragonpet.entity.renderer.TamableDragonRenderer;
import com.norvilin.dragonpet.sound.ModSounds;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(DragonPet.MOD_ID)
public class DragonPet {
    /**
     * Namespace for every register here, so changing it changes the registry ids of the dragon and
     * its spawn egg.
     */
    public static final String MOD_ID = "dragon_pet";

    public DragonPet(FMLJavaModLoadingContext context) {
        ModSounds.SOUND_EVENTS.register(context.getModEventBus());
        ModEntities.ENTITIES.register(context.getModEventBus());
        ModItems.ITEMS.register(context.getModEventBus());
    }

    /**
     * Dist.CLIENT keeps this class from loading on a dedicated server, where the renderer and
     * model classes it names do not exist.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD,value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            EntityRenderers.m_174036_(ModEntities.TAMABLE_DRAGON.get(), TamableDragonRenderer::new);
        }

        @SubscribeEvent
        public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(TamableDragonModel.LAYER_LOCATION, TamableDragonModel::createBodyLayer);
        }
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class CommonModEvents {
        @SubscribeEvent
        public static void registerAttributes(EntityAttributeCreationEvent event) {
            // createAttributes returns a builder, and m_22265_ turns it into the supplier type the
            // event takes.
            event.put(ModEntities.TAMABLE_DRAGON.get(), TamableDragon.createAttributes().m_22265_());
        }
    }
}
