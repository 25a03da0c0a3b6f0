/*
 * Declares the item register under the mod id with one spawn egg for the dragon. The egg receives
 * the RegistryObject itself rather than its value, so the egg can be built before the entity type
 * is registered.
 */
package com.norvilin.dragonpet.entity;

import com.norvilin.dragonpet.DragonPet;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, DragonPet.MOD_ID);

    public static RegistryObject<ForgeSpawnEggItem> TAMABLE_DRAGON_EGG =
            ITEMS.register("tamable_dragon_spawn_egg",
                    () -> new ForgeSpawnEggItem(ModEntities.TAMABLE_DRAGON, 0x000000, 0x800080, new Item.Properties()));
}
