// Stand-in for Fabric API's CreativeModeTabEvents.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.*;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class CreativeModeTabEvents {
    private static final Map<Identifier, Event<Consumer<Consumer<Item>>>> EVENTS = new HashMap<>();

    /**
     * Listeners get a plain item consumer here, not Fabric API's tab output type.
     */
    public static Event<Consumer<Consumer<Item>>> modifyOutputEvent(Identifier tab) {
        return EVENTS.computeIfAbsent(tab, key -> new Event<>(listeners -> output -> listeners.forEach(listener -> listener.accept(output))));
    }
}
