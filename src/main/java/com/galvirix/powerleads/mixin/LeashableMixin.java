/*
 * Changes how Leashable.tickLeash treats mobs whose powerful-leash flag is set. The HEAD hook
 * takes over the whole tick when a live player in the same level holds the leash, pulling the mob
 * toward them. In every other case vanilla tickLeash runs, and the redirect decides whether each
 * of its dropLeash calls really drops the leash.
 */
package com.galvirix.powerleads.mixin;

import com.galvirix.powerleads.render.PowerfulLeashedMobAccessor;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Leashable;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Leashable.class)
public interface LeashableMixin {

    /**
     * This replaces every dropLeash call inside tickLeash, whatever vanilla condition led to it.
     */
    @Redirect(method = "tickLeash", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Leashable;dropLeash()V"))
    private static void powerfulLeads$preventDistanceDrop(Leashable instance) {
        Entity entity = (Entity) instance;
        boolean isPowerful = entity instanceof Mob mob
                && ((PowerfulLeashedMobAccessor) mob).powerfulLeads$isPowerfulLeashed();

        if (isPowerful) {
            Entity holder = instance.getLeashHolder();
            // A powerful leash ignores vanilla drop requests while both ends are alive. A null
            // holder does not drop it on its own.
            if (!entity.isAlive() || (holder != null && !holder.isAlive())) {
                instance.dropLeash();
            }
        } else {
            // Mobs without the flag keep the vanilla drop.
            instance.dropLeash();
        }
    }

    /**
     * For a powerful leash held by a living player in the mob's level, this cancels tickLeash
     * entirely. The redirect above then sees every other case.
     */
    @Inject(method = "tickLeash", at = @At("HEAD"), cancellable = true)
    private static void applyPowerfulLeashPhysics(ServerLevel level, Entity entity, CallbackInfo ci) {
        Entity leashHolder = ((Leashable) entity).getLeashHolder();

        boolean isPowerfulLeashed = entity instanceof Mob mob
                && ((PowerfulLeashedMobAccessor) mob).powerfulLeads$isPowerfulLeashed();

        // If the holder is dead, not a player, or in another level, execution falls through to
        // vanilla tickLeash, and the redirect above applies there.
        if (isPowerfulLeashed && leashHolder instanceof Player player && player.isAlive() && player.level() == entity.level()) {
            ci.cancel();

            double distance = entity.distanceTo(player);
            // Within 3.5 blocks no force is added, so the mob moves freely.
            if (distance > 3.5) {
                Vec3 direction = player.position().subtract(entity.position()).normalize();

                // The pull grows by 0.05 per block and is capped at 0.4. At 6 blocks it is 0.3,
                // and at 8 blocks or more it is 0.4.
                double pullStrength = Math.min(distance * 0.05, 0.4);
                double pullX = direction.x * pullStrength;
                double pullY = direction.y * pullStrength;
                double pullZ = direction.z * pullStrength;

                // When the player is higher, the upward push is at least 0.15. At distance 4 with
                // direction.y 0.5, pullY is 0.2 × 0.5 = 0.1, which is raised to 0.15.
                if (direction.y > 0) {
                    pullY = Math.max(pullY,0.15);
                }

                entity.setDeltaMovement(entity.getDeltaMovement().add(pullX, pullY, pullZ));

                // Resetting fallDistance keeps the lift from building up fall damage. hurtMarked
                // makes the server send the changed velocity to clients.
                entity.fallDistance = 0;
                entity.hurtMarked = true;
            }
        }
    }
}
