// Stand-in for Minecraft's TamableAnimal: tame, owner and the order to sit.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private boolean tame;
    private boolean orderedToSit;
    private LivingEntity owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public boolean m_21824_() {
        return tame;
    }

    /**
     * Keeps the player object here; the game keeps the owner's UUID and finds the owner in the
     * level by it.
     */
    public void m_21828_(Player player) {
        this.tame = true;
        this.owner = player;
    }

    public LivingEntity m_269323_() {
        return owner;
    }

    public boolean m_21827_() {
        return orderedToSit;
    }

    public void m_21839_(boolean orderedToSit) {
        this.orderedToSit = orderedToSit;
    }
}
