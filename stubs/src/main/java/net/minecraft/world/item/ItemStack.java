// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean is(Item item) { return this.item == item; }
    /**
     * There is no lower bound here; in Minecraft a count of zero or less makes the stack empty.
     */
    public void shrink(int amount) { count -= amount; }
    public int getCount() { return count; }
}
