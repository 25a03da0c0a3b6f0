/*
 * Loads the mod as a client, takes the renderer registered for the dragon type, and checks its
 * drawing, its model's posing and the idle animation timing. draw() renders into a fake buffer
 * whose texture lambda checks the texture location and whose consumer records each corner's x. The
 * corner count therefore measures the cubes, and the x-span measures the scale. The renderer is
 * made once after the load and shared by all tests, while the dragon, in a client Level, is new
 * for each test.
 */
package com.norvilin.dragonpet.entity.renderer;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norvilin.dragonpet.DragonPet;
import com.norvilin.dragonpet.entity.ModEntities;
import com.norvilin.dragonpet.entity.TamableDragon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loads the mod as a client does, and draws the dragon. */
class TamableDragonRendererTest {
    private static TamableDragonRenderer renderer;
    private final TamableDragon dragon = ModEntities.TAMABLE_DRAGON.get().m_20615_(new Level(true));

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(DragonPet.class, Dist.CLIENT);
        renderer = assertInstanceOf(TamableDragonRenderer.class, EntityRenderers.m_174049_(
                new EntityRendererProvider.Context(ModLoader.LAYERS)).get(ModEntities.TAMABLE_DRAGON.get()));
    }

    /** Renders the dragon, checks that the pose is left as it was, and gives the number of corners drawn and the width that they span. */
    private double[] draw() {
        List<Double> xs = new ArrayList<>();
        PoseStack poseStack = new PoseStack();
        renderer.m_7392_(dragon, 0.0F, 0.0F, poseStack, texture -> {
            assertEquals("dragon_pet:textures/entity/tamable_dragon.png", texture.toString());
            return (x, y, z) -> {
                xs.add(x);
                return null;
            };
        }, 0);
        // Every pose pushed during the render must be popped, leaving the identity matrix the
        // stack started with.
        assertEquals(new Matrix4f(), poseStack.pose());
        return new double[] {xs.size(), xs.stream().mapToDouble(x -> x).max().orElseThrow()
                - xs.stream().mapToDouble(x -> x).min().orElseThrow()};
    }

    @Test
    void drawsEveryCubeOfAnAdultAtTwiceAndOfABabyAtHalf() {
        // 47 cubes give 47 × 8 = 376 corners. An x-extent of 52 sixteenths is 3.25 blocks, drawn
        // at 6.5 for an adult and 1.625 for a baby.
        assertArrayEquals(new double[] {47 * 8, 52 / 16.0 * 2}, draw(), 1.0E-4);
        dragon.m_146762_(-24000);
        assertArrayEquals(new double[] {47 * 8, 52 / 16.0 * 0.5}, draw(), 1.0E-4);
    }

    @Test
    void modelClampsTheHeadAndBeatsTheWings() {
        TamableDragonModel<TamableDragon> model = new TamableDragonModel<>(
                ModLoader.LAYERS.get(TamableDragonModel.LAYER_LOCATION).get().m_171564_());
        ModelPart bone = model.m_142109_();
        ModelPart head = bone.m_171324_("head");
        ModelPart wing = bone.m_171324_("wing_left");
        // A yaw of ±90 clamps to ±30 degrees, while pitch has unequal bounds: -90 clamps to -25
        // and 90 clamps to 45.
        model.m_6973_(dragon, 0.0F, 0.0F, 0.0F, 90.0F, -90.0F);
        assertEquals(Math.toRadians(30), head.f_104204_, 1.0E-6);
        assertEquals(Math.toRadians(-25), head.f_104203_, 1.0E-6);
        model.m_6973_(dragon, 0.0F, 0.0F, 0.0F, -90.0F, 90.0F);
        assertEquals(Math.toRadians(-30), head.f_104204_, 1.0E-6);
        assertEquals(Math.toRadians(45), head.f_104203_, 1.0E-6);
        assertEquals(0.0F, wing.f_104205_);

        // Half a second into the beat, by limb swing and then by the idle state, the wing is raised 20 degrees.
        model.m_6973_(dragon, 5.0F, 1.0F, 0.0F, 0.0F, 0.0F);
        assertEquals(Math.toRadians(20), wing.f_104205_, 1.0E-6);
        // Started at tick 0 and posed at age 0, the idle plays from 0 ms, which is the first
        // keyframe at 0. Age 10 is 10 × 50 = 500 ms later, which at speed 1 lands on the 0.5 s
        // keyframe at 20 degrees.
        dragon.idleAnimationState.m_216977_(0);
        model.m_6973_(dragon, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        assertEquals(0.0F, wing.f_104205_, 1.0E-6);
        model.m_6973_(dragon, 0.0F, 0.0F, 10.0F, 0.0F, 0.0F);
        assertEquals(Math.toRadians(20), wing.f_104205_, 1.0E-6);
    }

    @Test
    void idleRestartsAfter80To119TicksOnAClientOnly() {
        List<Integer> starts = new ArrayList<>();
        for (int tick = 0; tick < 1000; tick++) {
            dragon.m_8119_();
            if (dragon.idleAnimationState.startTick() == dragon.f_19797_) {
                starts.add(dragon.f_19797_);
            }
        }
        // The first restart comes on the first tick, when the tick count has already reached 1.
        assertEquals(1, starts.get(0));
        for (int i = 1; i < starts.size(); i++) {
            // Starts at ticks a and b leave b - a - 1 ticks between them; starts at 1 and 90, for
            // example, give 88, inside the allowed 80 to 119.
            int countdown = starts.get(i) - starts.get(i - 1) - 1;
            assertTrue(countdown >= 80 && countdown < 120, "countdown " + countdown);
        }
        TamableDragon onServer = ModEntities.TAMABLE_DRAGON.get().m_20615_(new ServerLevel());
        onServer.m_8119_();
        assertFalse(onServer.idleAnimationState.m_216984_());
    }
}
