// Stand-in for Minecraft's FollowOwnerGoal, which wants a ground or flying navigation.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;

public class FollowOwnerGoal extends Goal {
    /**
     * Keeps no arguments and m_8036_ stays false, so this goal never starts; the game's follows
     * the owner.
     */
    public FollowOwnerGoal(TamableAnimal tamable, double speed, float startDistance, float stopDistance, boolean canFly) {
        if (!(tamable.m_21573_() instanceof GroundPathNavigation) && !(tamable.m_21573_() instanceof FlyingPathNavigation)) {
            throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
        }
    }
}
