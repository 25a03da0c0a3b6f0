/*
 * Tests TamableDragon on the server side: taming by food, riding and steering, saving the sitting
 * flag, its goal list and navigation, and where its two flying goals pick targets. The mod is
 * loaded once for the class, but JUnit makes a new instance for each test, so every test gets its
 * own ServerLevel and Player. Every dragon is created in that shared level, so the sounds it
 * records and the blocks fill() places build up within one test.
 */
package com.norvilin.dragonpet.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.norvilin.dragonpet.DragonPet;
import com.norvilin.dragonpet.sound.ModSounds;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TamableDragonTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private final ServerLevel level = new ServerLevel();
    private final Player player = new Player(level);

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(DragonPet.class, Dist.DEDICATED_SERVER);
    }

    private TamableDragon dragon() {
        return ModEntities.TAMABLE_DRAGON.get().m_20615_(level);
    }

    @Test
    void foodTamesOneTryInThreeAndUsesAnItemEachTry() {
        ItemStack food = new ItemStack(Items.f_42003_, 64);
        player.m_21008_(HAND, food);
        boolean tamed = false, failed = false;
        // Stops once both outcomes have been seen, or after 30 tries. At a one-in-three chance,
        // all 30 tries fail with probability (2/3)^30, about 5e-6, so the final assertion rarely
        // fails by chance.
        for (int tries = 1; tries <= 30 && !(tamed && failed); tries++) {
            TamableDragon dragon = dragon();
            boolean success = dragon.m_6071_(player, HAND) == InteractionResult.SUCCESS;
            // Each try takes one item whether or not it tames, so after try n the stack holds 64 -
            // n.
            assertEquals(64 - tries, food.m_41613_());
            assertEquals(success ? player : null, dragon.m_269323_());
            // The level keeps every sound in order, so index tries - 1 is this try's sound;
            // success and failure must play different events.
            assertSame(success ? SoundEvents.f_12275_ : SoundEvents.f_11852_, level.sounds.get(tries - 1));
            tamed |= success;
            failed |= !success;
        }
        assertTrue(tamed && failed);
        int count = food.m_41613_();
        // With this ability flag set, an interaction still acts but must leave the stack count
        // unchanged.
        player.m_150110_().f_35937_ = true;
        assertNotEquals(InteractionResult.PASS, dragon().m_6071_(player, HAND));
        assertEquals(count, food.m_41613_());

        // A client makes no draw of its own, so it never tames.
        TamableDragon onClient = ModEntities.TAMABLE_DRAGON.get().m_20615_(new Level(true));
        assertTrue(IntStream.range(0, 30).allMatch(i -> onClient.m_6071_(player, HAND) == InteractionResult.CONSUME));
        assertFalse(onClient.m_21824_());
    }

    @Test
    void aTamedAdultTakesOneRiderAndABabyNone() {
        TamableDragon dragon = dragon();
        // After m_21828_ with the player, the player's interaction answers SUCCESS and m_6688_
        // returns the player. A second player's m_20329_ then fails and m_6094_ is false, so only
        // one rider fits.
        dragon.m_21828_(player);
        assertEquals(InteractionResult.SUCCESS, dragon.m_6071_(player, HAND));
        assertSame(player, dragon.m_6688_());
        assertFalse(new Player(level).m_20329_(dragon));
        assertFalse(dragon.m_6094_());
        TamableDragon baby = dragon();
        baby.m_21828_(player);
        baby.m_146762_(-24000);
        assertEquals(InteractionResult.PASS, baby.m_6071_(player, HAND));
        assertNull(baby.m_6688_());
    }

    @Test
    void onlyAPlayerRiderSteersWithItsOwnInput() {
        TamableDragon dragon = dragon();
        player.m_20329_(dragon);
        player.m_146922_(90.0F);
        player.m_146926_(-45.0F);
        player.f_20902_ = 1.0F;
        player.f_20899_ = true;
        dragon.m_8119_();
        // f_20899_ is cleared after the first tick, so the second tick runs with only f_20902_
        // changed to -1, which must flip the vertical part from 0.6 to -0.6.
        player.f_20899_ = false;
        Vec3 movement = dragon.m_20184_();
        assertArrayEquals(new double[] {-0.8, 0.6, 0.0},
                new double[] {movement.f_82479_, movement.f_82480_, movement.f_82481_}, 1.0E-6);
        assertEquals(90.0F, dragon.m_146908_());
        assertEquals(90.0F, dragon.f_20885_);
        player.f_20902_ = -1.0F;
        dragon.m_8119_();
        assertEquals(-0.6, dragon.m_20184_().f_82480_, 1.0E-6);

        TamableDragon carrier = dragon();
        // The carrier is ridden by a dragon, not a player, so after a tick m_20184_ must return
        // the Vec3.f_82478_ instance itself, compared by identity.
        dragon().m_20329_(carrier);
        carrier.m_8119_();
        assertSame(Vec3.f_82478_, carrier.m_20184_());
    }

    @Test
    void savesSittingBreedsItsTypeAndSoundsLikeADragon() {
        TamableDragon dragon = dragon();
        dragon.setSitting(true);
        CompoundTag tag = new CompoundTag();
        // The flag is saved into a tag and loaded into a different dragon, so only what the tag
        // carries can make the second dragon sit.
        dragon.m_7380_(tag);
        TamableDragon loaded = dragon();
        loaded.m_7378_(tag);
        assertTrue(loaded.isSitting());

        assertSame(ModEntities.TAMABLE_DRAGON.get(), dragon.m_142606_(level, loaded).m_6095_());
        assertSame(ModSounds.DRAGON_ROAR.get(), dragon.m_7515_());
        assertSame(ModSounds.DRAGON_DEATH.get(), dragon.m_5592_());
        assertSame(SoundEvents.f_11895_, dragon.m_7975_(new DamageSource()));
        assertFalse(dragon.m_142535_(20.0F, 1.0F, new DamageSource()));
        assertTrue(dragon.m_6573_(player));
    }

    @Test
    void registersItsFlightGoalsInOrder() {
        TamableDragon dragon = dragon();
        // The map's values are the priorities and its keys the goals, and both are compared in
        // iteration order. The goals must therefore be added in exactly this order, with
        // priorities 1 to 5.
        assertEquals(List.of(1, 2, 3, 4, 5), List.copyOf(dragon.f_21345_.goals.values()));
        assertEquals(List.of(SitWhenOrderedToGoal.class, TamableDragon.RandomFlyingGoal.class, LookAtPlayerGoal.class,
                        FollowOwnerGoal.class, TamableDragon.WaterAvoidingRandomFlyingGoal.class),
                dragon.f_21345_.goals.keySet().stream().map(Object::getClass).toList());
        FlyingPathNavigation navigation = assertInstanceOf(FlyingPathNavigation.class, dragon.m_21573_());
        assertTrue(!navigation.canOpenDoors && navigation.canFloat && navigation.canPassDoors);
        assertInstanceOf(FlyingMoveControl.class, dragon.m_21566_());
    }

    private static <T> T goal(TamableDragon dragon, Class<T> type) {
        return dragon.f_21345_.goals.keySet().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    @Test
    void randomFlyingStartsOnlyWhenFreeAndOnADraw() {
        TamableDragon dragon = dragon();
        TamableDragon.RandomFlyingGoal goal = goal(dragon, TamableDragon.RandomFlyingGoal.class);
        // Fifty calls on a free dragon must give both true and false, so m_8036_ depends on
        // chance. With chance p per call, one outcome is missing with probability p^50 + (1-p)^50.
        List<Boolean> draws = IntStream.range(0, 50).mapToObj(i -> goal.m_8036_()).toList();
        assertTrue(draws.contains(true) && draws.contains(false));
        // Each blocking state is set alone and undone before the next: m_21839_(true), then a
        // target, then a rider. Each must make all 50 calls false.
        dragon.m_21839_(true);
        assertTrue(IntStream.range(0, 50).noneMatch(i -> goal.m_8036_()));
        dragon.m_21839_(false);
        dragon.m_6710_(player);
        assertTrue(IntStream.range(0, 50).noneMatch(i -> goal.m_8036_()));
        dragon.m_6710_(null);
        player.m_20329_(dragon);
        assertTrue(IntStream.range(0, 50).noneMatch(i -> goal.m_8036_()));
    }

    /** Places blocks at every spot that the flying goals can draw around (0, 64, 0), from y = from to y = to. */
    private void fill(int from, int to) {
        // x and z each span -16 to 16, which is 33 values, so fill(64, 72) sets 33 × 33 × 9 = 9801
        // blocks.
        for (int x = -16; x <= 16; x++) for (int y = from; y <= to; y++) for (int z = -16; z <= 16; z++)
            level.setBlock(new BlockPos(x, y, z));
    }

    private boolean empty(Vec3 spot) {
        return level.m_46859_(BlockPos.m_274561_(spot.f_82479_, spot.f_82480_, spot.f_82481_));
    }

    @Test
    void flyingGoalsPickEmptySpotsAndFallBackWhenAllAreBlocked() {
        TamableDragon dragon = dragon();
        dragon.m_6034_(0.5, 64.0, 0.5);
        TamableDragon.RandomFlyingGoal goal = goal(dragon, TamableDragon.RandomFlyingGoal.class);
        TamableDragon.WaterAvoidingRandomFlyingGoal wandering = goal(dragon, TamableDragon.WaterAvoidingRandomFlyingGoal.class);
        // Only y 64 to 72 is blocked, so empty spots remain below. The goal must aim the
        // navigation at one, m_8045_ stays true until m_7638_ is called on the navigation, and the
        // wandering goal's m_7037_ must also give an empty spot.
        fill(64, 72);
        goal.m_8056_();
        assertTrue(empty(dragon.m_21573_().target) && goal.m_8045_());
        assertTrue(empty(wandering.m_7037_()));
        dragon.m_21573_().m_7638_();
        assertFalse(goal.m_8045_());

        // With y 56 to 63 also blocked, the whole range from 56 to 72 is full. Starting the goal
        // then leaves m_26571_ true on the navigation, while the wandering goal still returns a
        // non-null fallback.
        fill(56, 63);
        dragon.m_6034_(0.5, 64.0, 0.5);
        goal.m_8056_();
        assertTrue(dragon.m_21573_().m_26571_());
        assertNotNull(wandering.m_7037_());
    }
}
