package com.galvirix.powerleads.render;

import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;

/**
 * Holds the render-state data key under which leash states carry the powerful-leash flag.
 */
public final class PowerfulLeadsRenderData {
    public static final RenderStateDataKey<Boolean> POWERFUL_LEASH = RenderStateDataKey.create(() -> "powerful_leash");

    private PowerfulLeadsRenderData() {
    }
}
