/*
 * Defines a tameable flying pet that moves with flying control and navigation and ignores
 * m_142535_. A goal list orders sitting, random flight, looking, owner following and
 * water-avoiding flight. Feeding the food item to an untamed dragon makes the server draw one in
 * three for taming. A grown tamed dragon is ridden on interaction with any other item, and each
 * m_8119_ turns the rider's forward and vertical keys into velocity and copies the rider's yaw. A
 * synced SITTING flag is defined in m_8097_ and saved and loaded under the "Sitting" tag key.
 */
package com.norvilin.dragonpet.entity;

import com.norvilin.dragonpet.sound.ModSounds;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TamableDragon extends TamableAnimal {

    /**
     * Read and written through isSitting and setSitting; the save and load overrides copy it to
     * and from the "Sitting" key.
     */
    private static final EntityDataAccessor<Boolean> SITTING =
            SynchedEntityData.m_135353_(TamableDragon.class, EntityDataSerializers.f_135035_);

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Counts calls left before the idle animation restarts; starting at 0 makes the first pass
     * start it at once.
     */
    private int idleAnimationTimeout = 0;

    public TamableDragon(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
        // Replaces the default move control with a flying one that has 10 as its turn limit and
        // hovering in place enabled.
        this.f_21342_ = new FlyingMoveControl(this, 10, true);
    }

    /**
     * Returns flying navigation instead of the ground kind, so goals that path through m_21573_
     * plan routes in the air; the three flag calls set it up before it is returned.
     */
    @Override
    protected @NotNull PathNavigation m_6037_(@NotNull Level world) {
        FlyingPathNavigation nav = new FlyingPathNavigation(this, world);
        nav.m_26440_(false);
        nav.m_7008_(true);
        nav.m_26443_(true);
        return nav;
    }

    /**
     * Always returns false and never reads its arguments, whatever the distance or source.
     */
    @Override
    public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) {
        return false;
    }

    /**
     * Starts from Animal.m_21183_ and overrides six attribute values; these become the defaults
     * every dragon starts with once DragonPet passes them to the attribute event.
     */
    public static AttributeSupplier.Builder createAttributes(){
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 1000.0)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22285_, 2)
                .m_22268_(Attributes.f_22280_, 0.8)
                .m_22268_(Attributes.f_22281_, 6.0);
    }

    @Override
    public void m_8119_() {
        // The superclass call runs first, so the velocity set from the rider's keys below replaces
        // whatever it left.
        super.m_8119_();

        // Only where m_5776_ holds, the same check m_6071_ treats as the client. At 0 the timeout
        // is refilled with m_188503_(40) + 80, which is 80 to 119 when the draw is 0 to 39, and
        // the animation restarts at f_19797_. Otherwise the timeout drops by one.
        if (this.m_9236_().m_5776_()) {
            if (idleAnimationTimeout <= 0) {
                idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
                idleAnimationState.m_216977_(this.f_19797_);
            } else {
                idleAnimationTimeout--;
            }
        }

        // m_6688_ yields the rider only when it is a LivingEntity, so without a Player rider the
        // dragon's own movement is left alone.
        if (this.m_20160_() && this.m_6688_() instanceof Player player) {

            Vec3 look = player.m_20154_();
            Vec3 movement = Vec3.f_82478_;

            // The keys are read from the rider's own input, which its client also sends to the
            // server, so no local client instance is needed.
            boolean forward = player.f_20902_ > 0;
            boolean jump = player.f_20899_;
            // Holding back (f_20902_ below 0) is read as descent rather than reverse, so forward
            // and down never hold together.
            boolean down = player.f_20902_ < 0;

            // Forward flattens the look vector to y = 0 before m_82541_ and m_82490_(0.8). Jump
            // and down each add 0.6 or -0.6 to y. Forward with jump gives that horizontal part
            // plus 0.6 up, and jump with down cancels to 0 on y.
            if (forward) {
                movement = new Vec3(look.f_82479_, 0, look.f_82481_).m_82541_().m_82490_(0.8);
            }
            if (jump) {
                movement = movement.m_82520_(0, 0.6, 0);
            }
            if (down) {
                movement = movement.m_82520_(0, -0.6, 0);
            }

            this.m_20256_(movement);

            // f_19859_ keeps the yaw from before the change, then the rider's yaw is copied in and
            // mirrored into f_20883_ and f_20885_ so all three agree.
            this.f_19859_ = this.m_146908_();
            this.m_146922_(player.m_146908_());
            this.f_20883_ = this.m_146908_();
            this.f_20885_ = this.m_146908_();
        }
    }

    /**
     * Lower numbers win in the selector. Sitting on order (1) outranks random flight (2), and
     * RandomFlyingGoal claims the MOVE flag, so while it runs it keeps the follow-owner goal at 4
     * from moving the dragon.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new RandomFlyingGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomFlyingGoal(this, 1.0));
    }

    /**
     * Flies to a random nearby point at the given speed; x, y and z keep the last accepted target.
     */
    public static class RandomFlyingGoal extends Goal {
        private final TamableDragon dragon;
        private final double speed;
        private double x, y, z;

        public RandomFlyingGoal(TamableDragon dragon, double speed) {
            this.dragon = dragon;
            this.speed = speed;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            // Starts only when m_21827_ is false, with no m_5448_ target and no rider, and then on
            // a one-in-five draw, so it does not fire on every check.
            return !dragon.m_21827_() &&
                    dragon.m_5448_() == null &&
                    dragon.m_6688_() == null &&
                    dragon.f_19796_.m_188503_(5) == 0;
        }

        @Override
        public boolean m_8045_() {
            // Continues as long as the navigation's m_26571_ returns false.
            return !dragon.m_21573_().m_26571_();
        }

        @Override
        public void m_8056_() {
            BlockPos pos = dragon.m_20183_();
            // Up to 10 tries, each offsetting the current block by -16 to 16 on x and z and by -8
            // to 8 on y; a draw of 0.75 gives 0.75 * 32 - 16 = 8. The first spot passing m_46859_
            // becomes the path target, and if none of the 10 pass, no path is set.
            for (int i = 0; i < 10; i++) {
                double dx = pos.m_123341_() + (dragon.m_217043_().m_188500_() * 32 - 16);
                double dy = pos.m_123342_() + (dragon.m_217043_().m_188500_() * 16 - 8);
                double dz = pos.m_123343_() + (dragon.m_217043_().m_188500_() * 32 - 16);

                if (dragon.m_9236_().m_46859_(BlockPos.m_274561_(dx, dy, dz))) {
                    x = dx;
                    y = dy;
                    z = dz;
                    dragon.m_21573_().m_26519_(x, y, z, speed);
                    break;
                }
            }
        }
    }

    /**
     * Written fully qualified because this nested class shares the vanilla name; only the target
     * choice changes.
     */
    public static class WaterAvoidingRandomFlyingGoal extends net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal {
        public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speedModifier) {
            super(mob, speedModifier);
        }

        @Override
        protected @Nullable Vec3 m_7037_() {
            // Tries DefaultRandomPos.m_148403_ with 10 and 7 first and falls back to the
            // superclass choice only when that returns null.
            Vec3 vec3 = DefaultRandomPos.m_148403_(this.f_25725_, 10, 7);
            if (vec3 == null) {
                return super.m_7037_();
            } else {
                return vec3;
            }
        }
    }

    /**
     * Only stacks matching Items.f_42003_ count as food; m_6071_ uses this both to tame and to
     * keep the food item from starting a ride.
     */
    public boolean m_6898_(@NotNull ItemStack stack) {
        return stack.m_150930_(Items.f_42003_);
    }

    /**
     * Returns true for every player.
     */
    public boolean m_6573_(@NotNull Player player) {
        return true;
    }

    @Override
    public @NotNull InteractionResult m_6071_(Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // Taming the dragon with its food item
        if (!this.m_21824_() && this.m_6898_(itemstack)) {
            // The item is taken before the draw, so a failed attempt still costs one unless the
            // player's f_35937_ ability is set.
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            // The draw is made on the server alone; the client only reports CONSUME.
            if (this.m_9236_().m_5776_()) {
                return InteractionResult.CONSUME;
            }
            // A hit makes the player the owner through m_21828_, plays f_12275_ and returns
            // SUCCESS; a miss plays f_11852_ and returns CONSUME.
            if (this.f_19796_.m_188503_(3) == 0) {
                this.m_21828_(player);
                this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12275_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                return InteractionResult.SUCCESS;
            } else {
                this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11852_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                return InteractionResult.CONSUME;
            }
        }

        // Player mount dragon when it's already tamed and not a baby
        if (this.m_21824_() && !this.m_6898_(itemstack) && !m_6162_()) {
            // Naik dragon
            player.m_20329_(this);
            // Reached with a non-food item on a tamed dragon whose m_6162_ is false, whoever the
            // player is; m_7341_ still refuses if someone already rides.
            return InteractionResult.SUCCESS;
        }

        // Untamed dragons offered a non-food item, tamed ones offered food, and tamed ones whose
        // m_6162_ is true all end up here.
        return super.m_6071_(player, hand);
    }

    /**
     * Stores the flag next to the superclass data; m_7378_ reads the same key back, and a tag
     * without it reads as false.
     */
    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Sitting", this.isSitting());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        this.setSitting(tag.m_128471_("Sitting"));
    }

    /**
     * Adds nothing to the superclass spawn setup and returns its result unchanged.
     */
    @Override
    public @Nullable SpawnGroupData m_6518_(
            @NotNull ServerLevelAccessor level, @NotNull DifficultyInstance difficulty, @NotNull MobSpawnType reason,
            @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    /**
     * Builds the offspring from the registered TAMABLE_DRAGON type in serverLevel; ageableMob is
     * never read, so nothing carries over from the mate.
     */
    @Override
    public @Nullable AgeableMob m_142606_(@NotNull ServerLevel serverLevel, @NotNull AgeableMob ageableMob) {
        return ModEntities.TAMABLE_DRAGON.get().m_20615_(serverLevel);
    }

    /**
     * Defines SITTING with false as its start value next to the superclass entries, which
     * isSitting and setSitting depend on.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SITTING, false);
    }

    public boolean isSitting() {
        return this.f_19804_.m_135370_(SITTING);
    }

    public void setSitting(boolean sitting) {
        this.f_19804_.m_135381_(SITTING, sitting);
    }

    /**
     * Returns the m_146895_ entity only when it is a LivingEntity and null otherwise, which gates
     * both the riding branch in m_8119_ and the rider check in RandomFlyingGoal.
     */
    @Override
    public @Nullable LivingEntity m_6688_() {
        return this.m_146895_() instanceof LivingEntity rider ? rider : null;
    }

    /**
     * True only while nobody rides, so a mounted dragon reports false here.
     */
    @Override
    public boolean m_6094_() {
        return !m_20160_();
    }

    @Override
    protected boolean m_7341_(@NotNull Entity passenger) {
        // Takes a passenger only while it has none, so one rider at a time.
        return !this.m_20160_();
    }

    @Override
    protected @Nullable SoundEvent m_5592_() {
        return ModSounds.DRAGON_DEATH.get();
    }

    /**
     * Death and ambient sounds come from ModSounds; this one is the vanilla f_11895_ for every
     * damageSource.
     */
    @Override
    protected @Nullable SoundEvent m_7975_(@NotNull DamageSource damageSource) {
        return SoundEvents.f_11895_;
    }

    @Override
    protected @Nullable SoundEvent m_7515_() {
        return ModSounds.DRAGON_ROAR.get();
    }
}
