// Stand-in for Minecraft's AnimationState: started at a tick, or not started.
package net.minecraft.world.entity;

public class AnimationState {
    private int startTick = -1;

    public void m_216977_(int tickCount) {
        this.startTick = tickCount;
    }

    public boolean m_216984_() {
        return startTick >= 0;
    }

    public int startTick() {
        return startTick;
    }
}
