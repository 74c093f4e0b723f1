// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

import java.util.List;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Leashable;

public class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    public void extractRenderState(T entity, S state, float partialTick) {
        boolean leashed = entity instanceof Leashable leashable && leashable.getLeashHolder() != null;
        // Fills only the leash list, with one empty state when held or null otherwise; Minecraft
        // also records leash geometry, position and much more.
        state.leashStates = leashed ? List.of(new EntityRenderState.LeashState()) : null;
    }
}
