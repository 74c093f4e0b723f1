// Stand-in for Minecraft's Leashable.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;

public interface Leashable {
    Entity getLeashHolder();

    void dropLeash();

    static void tickLeash(ServerLevel level, Entity entity) {
        Leashable leashable = (Leashable) entity;
        Entity holder = leashable.getLeashHolder();
        // This tick only drops the leash; Minecraft's tick also pulls the mob toward its holder.
        if (holder != null && (!holder.isAlive() || entity.distanceTo(holder) > 10)) {
            leashable.dropLeash();
        }
    }
}
