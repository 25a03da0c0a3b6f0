// Stand-in for Minecraft's Goal. The stand-in runs no goal selector: a run calls a goal's methods itself.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public boolean m_8036_() {
        return false;
    }

    public boolean m_8045_() {
        return m_8036_();
    }

    public void m_8056_() {
    }

    public void m_7021_(EnumSet<Flag> flags) {
    }

    public enum Flag { MOVE }
}
