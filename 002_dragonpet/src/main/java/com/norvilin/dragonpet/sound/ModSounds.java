/*
 * Declares two sound events, roar and death, in a deferred register under the dragon_pet
 * namespace; each event is built by a supplier only when the register fires, and is reached
 * through its RegistryObject handle.
 */
package com.norvilin.dragonpet.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Entries exist only once this register is attached to the mod event bus; before that, the
     * handles below hold no value.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "dragon_pet");

    /**
     * The registry name and the location path agree, giving the id dragon_pet:dragon_roar.
     */
    public static final RegistryObject<SoundEvent> DRAGON_ROAR =
            SOUND_EVENTS.register("dragon_roar", () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath("dragon_pet", "dragon_roar")));

    /**
     * Follows the same pattern, giving the id dragon_pet:dragon_death.
     */
    public static final RegistryObject<SoundEvent> DRAGON_DEATH =
            SOUND_EVENTS.register("dragon_death", () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath("dragon_pet", "dragon_death")));
}
