// Stand-in for Minecraft's PathNavigation: it remembers where it was sent, and is done when it has nowhere to go.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    public boolean canOpenDoors;
    public boolean canFloat;
    public boolean canPassDoors;
    public Vec3 target;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        return true;
    }

    public boolean m_26571_() {
        return target == null;
    }

    /** One tick: the stand-in reaches its target at once. */
    public void m_7638_() {
        if (target != null) {
            mob.m_6034_(target.f_82479_, target.f_82480_, target.f_82481_);
            target = null;
        }
    }

    public void m_26440_(boolean canOpenDoors) {
        this.canOpenDoors = canOpenDoors;
    }

    public void m_7008_(boolean canFloat) {
        this.canFloat = canFloat;
    }

    public void m_26443_(boolean canPassDoors) {
        this.canPassDoors = canPassDoors;
    }
}
