// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    /**
     * The game's empty stack holds air, not a null item.
     */
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    public int count;
    public final List<Map.Entry<Enchantment, Integer>> enchantments = new ArrayList<>();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public void m_41663_(Enchantment enchantment, int level) {
        enchantments.add(Map.entry(enchantment, level));
    }
}
