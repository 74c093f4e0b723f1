// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class Mob extends Entity implements Leashable {
    private Entity leashHolder;

    public Mob(EntityType type, Level level) { super(type, level); }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    public boolean canBeLeashed() { return getType().leashable; }

    public void setLeashedTo(Entity holder, boolean broadcastPacket) { this.leashHolder = holder; }

    @Override
    public Entity getLeashHolder() { return leashHolder; }

    @Override
    public void dropLeash() {
        this.leashHolder = null;
        onLeashRemoved();
    }

    protected void onLeashRemoved() {}

    /**
     * Writes and reads nothing here; Minecraft's mob saves its own state, the leash included.
     */
    public void addAdditionalSaveData(ValueOutput output) {}

    public void readAdditionalSaveData(ValueInput input) {}
}
