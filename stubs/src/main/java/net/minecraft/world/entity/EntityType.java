// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class EntityType {
    public static final EntityType PLAYER = register("player", false);
    public static final EntityType PIG = register("pig", true);
    public static final EntityType VILLAGER = register("villager", false);
    /**
     * A fixed per-type flag stands in for leash support; in Minecraft the mob classes decide this
     * through canBeLeashed.
     */
    public final boolean leashable;

    private EntityType(boolean leashable) { this.leashable = leashable; }

    private static EntityType register(String name, boolean leashable) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("minecraft", name), new EntityType(leashable));
    }
}
