/*
 * Registers two sound events, a roar and a death sound, in a deferred register under the
 * dragon_pet namespace, each exposed as a supplier.
 */
package com.norvilin.dragonpet.sound;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "dragon_pet");

    /**
     * Variable-range events let playback volume set how far the sound carries; each entry's
     * registry name matches its sound location path.
     */
    public static final Supplier<SoundEvent> DRAGON_ROAR = SOUND_EVENTS.register("dragon_roar", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("dragon_pet", "dragon_roar")));
    public static final Supplier<SoundEvent> DRAGON_DEATH = SOUND_EVENTS.register("dragon_death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("dragon_pet", "dragon_death")));
}
