// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.commands.arguments.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemInput {
    private final Item item;

    public ItemInput(Item item) {
        this.item = item;
    }

    /** A new stack of the item. */
    public ItemStack m_120980_(int count, boolean allowOversized) {
        return new ItemStack(item, count);
    }
}
