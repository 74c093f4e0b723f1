/*
 * Runs after the renderer has copied an entity into its render state and stamps every leash render
 * state of that entity with the mob's powerful-leash flag. It uses the POWERFUL_LEASH key through
 * Fabric render-state data. The flag comes from the synced value that MobEntityDataMixin keeps, so
 * it is also present on the client.
 */
package com.galvirix.powerleads.mixin;

import com.galvirix.powerleads.render.PowerfulLeadsRenderData;
import com.galvirix.powerleads.render.PowerfulLeashedMobAccessor;

import net.fabricmc.fabric.api.client.rendering.v1.FabricRenderState;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityRenderer.class)
public class EntityRendererMixin<T extends Entity, S extends EntityRenderState> {

    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void powerfulLeads$tagLeashState(T entity, S state, float partialTick, CallbackInfo ci) {
        // With no leash states there is nothing to tag.
        if (state.leashStates == null) {
            return;
        }

        // Entities that are not mobs get false, so each leash state always carries an explicit
        // value.
        boolean isPowerful = entity instanceof Mob mob
                && ((PowerfulLeashedMobAccessor) mob).powerfulLeads$isPowerfulLeashed();

        // The flag belongs to the mob, not to a single leash, so every leash state gets the same
        // value.
        for (EntityRenderState.LeashState leashState : state.leashStates) {
            ((FabricRenderState) leashState).setData(PowerfulLeadsRenderData.POWERFUL_LEASH, isPowerful);
        }
    }
}
