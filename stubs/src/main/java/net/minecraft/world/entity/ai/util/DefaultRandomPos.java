// Stand-in for Minecraft's DefaultRandomPos: a random empty spot around the mob, or null when ten tries find none.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    public static Vec3 m_148403_(PathfinderMob mob, int horizontal, int vertical) {
        RandomSource random = mob.m_217043_();
        BlockPos origin = mob.m_20183_();
        for (int i = 0; i < 10; i++) {
            BlockPos pos = new BlockPos(origin.x() + random.m_188503_(2 * horizontal + 1) - horizontal,
                    origin.y() + random.m_188503_(2 * vertical + 1) - vertical,
                    origin.z() + random.m_188503_(2 * horizontal + 1) - horizontal);
            // Takes the first try that holds no placed block, whereas Minecraft scores its tries
            // by walk target value and keeps the best.
            if (mob.m_9236_().m_46859_(pos)) {
                return new Vec3(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
            }
        }
        return null;
    }
}
