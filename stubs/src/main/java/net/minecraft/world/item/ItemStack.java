// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

/** A count of one item. */
public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    /** shrink */
    public void m_41774_(int amount) {
        count -= amount;
    }

    /** is(Item) */
    public boolean m_150930_(Item other) {
        // Empty matches nothing here; vanilla's empty stack is Items.AIR, so is(Items.AIR) holds.
        return !m_41619_() && item == other;
    }

    @Override
    public String toString() {
        return count + " " + (m_41619_() ? "air" : item);
    }
}
