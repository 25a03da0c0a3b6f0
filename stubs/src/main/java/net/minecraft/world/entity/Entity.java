// Stand-in for Minecraft's Entity: position, rotation, motion, passengers, synched data and the tick count.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private static final Random SEEDS = new Random(0);
    protected final RandomSource f_19796_ = new RandomSource(SEEDS.nextLong());
    public int f_19797_;
    public float f_19859_;
    private float yRot;
    private float xRot;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.m_8097_();
    }

    protected void m_8097_() {
    }

    /**
     * Only counts the tick here; the game's tick also runs the base tick, with fire, water,
     * portals and more.
     */
    public void m_8119_() {
        f_19797_++;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    /**
     * Only stores the coordinates here; the game also moves the bounding box and updates the chunk
     * position.
     */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    /** The unit vector that the entity looks along, from its pitch and yaw in degrees. */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** Starts riding the vehicle, only when the vehicle accepts this passenger. */
    public boolean m_20329_(Entity vehicle) {
        if (!vehicle.m_7341_(this)) {
            return false;
        }
        // Adds to the vehicle's list only, so the rider keeps no link back to its vehicle, unlike
        // the game, which also sets it.
        vehicle.passengers.add(this);
        return true;
    }

    protected boolean m_7341_(Entity passenger) {
        return passengers.isEmpty();
    }

    public boolean m_20160_() {
        return !passengers.isEmpty();
    }

    public Entity m_146895_() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public LivingEntity m_6688_() {
        return null;
    }

    public boolean m_6094_() {
        return false;
    }

    protected void m_7380_(CompoundTag tag) {
    }

    protected void m_7378_(CompoundTag tag) {
    }
}
