/*
 * Loads the mod as a client and prints a trace of one run. It prints the four registered ids and
 * the class of the renderer registered for the dragon type. It then prints the dragon that the
 * spawn egg's entity type makes in a client Level, with one attribute value, followed by its tick
 * count and idle state after ten ticks, and the number of cubes one render call draws. The order
 * matters: the renderer lookup and the egg need the load to have run, and the idle check needs the
 * ticks.
 */
package com.norvilin.dragonpet;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norvilin.dragonpet.entity.ModEntities;
import com.norvilin.dragonpet.entity.ModItems;
import com.norvilin.dragonpet.entity.TamableDragon;
import com.norvilin.dragonpet.sound.ModSounds;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod in the stand-in game as a client, spawns a dragon from its egg, ticks it and draws it once. */
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(DragonPet.class, Dist.CLIENT);
        System.out.println("Registered: " + ModSounds.DRAGON_ROAR.getId() + ", " + ModSounds.DRAGON_DEATH.getId() + ", "
                + ModEntities.TAMABLE_DRAGON.getId() + ", " + ModItems.TAMABLE_DRAGON_EGG.getId());

        @SuppressWarnings("unchecked")
        EntityRenderer<TamableDragon> renderer = (EntityRenderer<TamableDragon>) EntityRenderers.m_174049_(
                new EntityRendererProvider.Context(ModLoader.LAYERS)).get(ModEntities.TAMABLE_DRAGON.get());
        System.out.println("Renderer: " + renderer.getClass().getSimpleName());

        TamableDragon dragon = (TamableDragon) ModItems.TAMABLE_DRAGON_EGG.get().m_43228_(null).m_20615_(new Level(true));
        System.out.println("The spawn egg made a " + dragon.getClass().getSimpleName() + " with max health "
                + dragon.m_21133_(Attributes.f_22276_));
        for (int tick = 0; tick < 10; tick++) {
            dragon.m_8119_();
        }
        System.out.println("Ticked " + dragon.f_19797_ + " times; idle animation started: " + dragon.idleAnimationState.m_216984_());

        // A one-element array, because the consumer lambda can only change captured state through
        // an effectively final reference.
        int[] corners = {0};
        renderer.m_7392_(dragon, 0.0F, 0.0F, new PoseStack(), texture -> {
            System.out.println("Texture: " + texture);
            // Every cube hands its eight corners to this consumer, so dividing the count by 8
            // below gives the number of cubes.
            return (x, y, z) -> {
                corners[0]++;
                return null;
            };
        }, 0);
        System.out.println("Drew " + corners[0] / 8 + " cubes");
    }
}
