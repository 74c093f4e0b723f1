/*
 * Registers the powerful_lead item under the mod namespace and puts it in the Tools and Utilities
 * creative tab. Registration happens in the static initializer, so it runs when ModItems is first
 * initialized. Calling registerModItems from mod init triggers that and also adds the tab
 * listener.
 */
package com.galvirix.powerleads.registry;

import com.galvirix.powerleads.PowerfulLeads;
import com.galvirix.powerleads.item.PowerfulLeadItem;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

import java.util.function.Function;

public class ModItems {
    /**
     * The stack size of 64 is set on the properties before the factory builds the item.
     */
    public static final Item POWERFUL_LEAD = registerItem("powerful_lead", 
        settings -> new PowerfulLeadItem(settings.stacksTo(64)));

    private static Item registerItem(String name, Function<Item.Properties, Item> factory) {
        Identifier id = Identifier.fromNamespaceAndPath(PowerfulLeads.MOD_ID, name);
        // The registry key given to the properties and the id passed to register must be the same
        // identifier, so both are built from one id.
        Item item = factory.apply(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)));
        return Registry.register(BuiltInRegistries.ITEM, id, item);
    }

    public static void registerModItems() {
        // Adiciona o cordão na aba de Ferramentas e Utilidades do Modo Criativo
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
            .register(content -> {
                // This runs each time the tab's contents are built and appends the lead.
                content.accept(POWERFUL_LEAD);
            });
    }
}
