// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public double fallDistance;
    public boolean hurtMarked;
    private final EntityType type;
    private final Level level;
    private final SynchedEntityData entityData;
    private final Set<String> tags = new HashSet<>();
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = position;

    public Entity(EntityType type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    public EntityType getType() { return type; }
    public Level level() { return level; }
    public SynchedEntityData getEntityData() { return entityData; }
    /**
     * There is no cap on tags here; Minecraft refuses new tags once an entity has 1024.
     */
    public boolean addTag(String tag) { return tags.add(tag); }
    public Vec3 position() { return position; }
    public void setPos(Vec3 position) { this.position = position; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public float distanceTo(Entity other) { return (float) position.subtract(other.position).length(); }
    /**
     * Always true in this stub; Minecraft's entity reports false once it is removed.
     */
    public boolean isAlive() { return true; }
}
