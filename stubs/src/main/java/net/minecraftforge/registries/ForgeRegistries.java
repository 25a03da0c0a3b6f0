// Stand-in for Forge's ForgeRegistries: the three registries that the mod fills.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>("item");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>("entity_type");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>("sound_event");

    /** Forge's order of registry events: items first, then the others by name. */
    public static final List<IForgeRegistry<?>> ORDER = List.of(ITEMS, ENTITY_TYPES, SOUND_EVENTS);
}
