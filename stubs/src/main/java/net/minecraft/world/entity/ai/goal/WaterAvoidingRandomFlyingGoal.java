// Stand-in for Minecraft's WaterAvoidingRandomFlyingGoal: its own choice is a random spot up to 8 across and 4 up or down.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomFlyingGoal extends Goal {
    protected final PathfinderMob f_25725_;

    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speedModifier) {
        this.f_25725_ = mob;
    }

    protected Vec3 m_7037_() {
        RandomSource random = f_25725_.m_217043_();
        BlockPos origin = f_25725_.m_20183_();
        return new Vec3(origin.x() + random.m_188503_(17) - 8, origin.y() + random.m_188503_(9) - 4,
                origin.z() + random.m_188503_(17) - 8);
    }
}
