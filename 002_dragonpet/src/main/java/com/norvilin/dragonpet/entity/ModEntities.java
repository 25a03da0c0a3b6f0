/*
 * Holds the deferred register for entity types under the mod id, plus the single dragon type in
 * it; nothing reaches the game registry until DragonPet attaches ENTITIES to the mod bus.
 */
package com.norvilin.dragonpet.entity;

import com.norvilin.dragonpet.DragonPet;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, DragonPet.MOD_ID);

    /**
     * Until that registration runs, the RegistryObject is empty and calling get() on it throws.
     */
    public static final RegistryObject<EntityType<TamableDragon>> TAMABLE_DRAGON =
            ENTITIES.register("tamable_dragon",
                    () -> EntityType.Builder.m_20704_(TamableDragon::new, MobCategory.CREATURE)
                            .m_20699_(1.5F, 1.5F)
                            .m_20712_("tamable_dragon"));
}
