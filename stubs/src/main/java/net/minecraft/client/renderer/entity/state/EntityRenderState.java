// Stand-in for Minecraft's EntityRenderState.
package net.minecraft.client.renderer.entity.state;

import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.FabricRenderState;
import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;

public class EntityRenderState {
    /**
     * Only the leash list is kept; Minecraft's render state carries many more fields, such as
     * position.
     */
    public List<LeashState> leashStates;

    public static class LeashState implements FabricRenderState {
        private final Map<RenderStateDataKey<?>, Object> data = new HashMap<>();

        @Override
        public <T> void setData(RenderStateDataKey<T> key, T value) { data.put(key, value); }

        @Override
        public <T> T getData(RenderStateDataKey<T> key) { return (T) data.get(key); }
    }
}
