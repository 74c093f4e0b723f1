// Stand-in for Minecraft's LeadItem.
package net.minecraft.world.item;

public class LeadItem extends Item {
    public LeadItem(Item.Properties properties) { super(properties); }
}
