/*
 * Checks the mod's registrations after it has been loaded once as a dedicated server. The first
 * test reads the two sound ids, the entity type's id, MobCategory and its two 1.5 dimensions, and
 * the spawn egg's id and colour fields. The second creates a dragon through the egg's entity type
 * in a fresh ServerLevel and reads six base attribute values. The third checks that no model layer
 * or renderer exists on this side. All three read static registry objects, so they rely on the
 * @BeforeAll load having run first.
 */
package com.norvilin.dragonpet;

import static org.junit.jupiter.api.Assertions.*;

import com.norvilin.dragonpet.entity.ModEntities;
import com.norvilin.dragonpet.entity.ModItems;
import com.norvilin.dragonpet.entity.TamableDragon;
import com.norvilin.dragonpet.sound.ModSounds;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loads the mod as a dedicated server does. */
class DragonPetLoadTest {
    @BeforeAll
    static void load() throws Exception {
        // Runs once for the class, before any test reads the static registry objects.
        ModLoader.load(DragonPet.class, Dist.DEDICATED_SERVER);
    }

    @Test
    void registersSoundsEntityTypeAndEgg() {
        assertEquals("dragon_pet:dragon_roar", ModSounds.DRAGON_ROAR.get().m_11660_().toString());
        assertEquals("dragon_pet:dragon_death", ModSounds.DRAGON_DEATH.get().m_11660_().toString());
        assertEquals("dragon_pet:tamable_dragon", ModEntities.TAMABLE_DRAGON.getId().toString());
        EntityType<TamableDragon> type = ModEntities.TAMABLE_DRAGON.get();
        assertEquals(MobCategory.CREATURE, type.m_20674_());
        assertEquals(1.5F, type.m_20678_());
        assertEquals(1.5F, type.m_20679_());
        assertEquals("dragon_pet:tamable_dragon_spawn_egg", ModItems.TAMABLE_DRAGON_EGG.getId().toString());
        assertEquals(0x000000, ModItems.TAMABLE_DRAGON_EGG.get().backgroundColor);
        assertEquals(0x800080, ModItems.TAMABLE_DRAGON_EGG.get().highlightColor);
    }

    @Test
    void spawnEggMakesADragonWithItsAttributes() {
        // assertInstanceOf both checks the created entity and returns it cast, so the attribute
        // reads below need no cast.
        TamableDragon dragon = assertInstanceOf(TamableDragon.class,
                ModItems.TAMABLE_DRAGON_EGG.get().m_43228_(null).m_20615_(new ServerLevel()));
        assertEquals(1000.0, dragon.m_21133_(Attributes.f_22276_));
        assertEquals(32.0, dragon.m_21133_(Attributes.f_22277_));
        assertEquals(0.3, dragon.m_21133_(Attributes.f_22279_));
        assertEquals(2.0, dragon.m_21133_(Attributes.f_22285_));
        assertEquals(0.8, dragon.m_21133_(Attributes.f_22280_));
        assertEquals(6.0, dragon.m_21133_(Attributes.f_22281_));
    }

    @Test
    void clientRegistrationStaysOffTheServer() {
        assertTrue(ModLoader.LAYERS.isEmpty());
        // A renderer map built from the still-empty layer table holds nothing, so loading as a
        // server registers no renderer, the dragon's included.
        assertTrue(EntityRenderers.m_174049_(new EntityRendererProvider.Context(ModLoader.LAYERS)).isEmpty());
    }
}
