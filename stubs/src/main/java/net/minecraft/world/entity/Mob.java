// Stand-in for Minecraft's Mob: navigation, move control, goals (on a server level only) and a target.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    protected MoveControl f_21342_;
    private final PathNavigation navigation;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21342_ = new MoveControl(this);
        this.navigation = this.m_6037_(level);
        if (!level.m_5776_()) {
            this.m_8099_();
        }
    }

    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    protected void m_8099_() {
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public MoveControl m_21566_() {
        return f_21342_;
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    /**
     * Always true here; the game refuses a mob already on a lead and any enemy mob.
     */
    public boolean m_6573_(Player player) {
        return true;
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /**
     * Returns the data unchanged here; the game also gives a random follow-range bonus and may
     * make the mob left-handed.
     */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  SpawnGroupData spawnData, CompoundTag dataTag) {
        return spawnData;
    }

    protected SoundEvent m_7515_() {
        return null;
    }
}
