/*
 * A lead item subclass that only forwards the given properties.
 */
package com.galvirix.powerleads.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.LeadItem;

public class PowerfulLeadItem extends LeadItem {

    public PowerfulLeadItem(Item.Properties properties) {
        super(properties);
    }
}
