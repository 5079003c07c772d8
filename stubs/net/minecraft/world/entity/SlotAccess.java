// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface SlotAccess {
    /** Puts the stack in the slot; false when the slot refuses it. */
    boolean m_142104_(ItemStack stack);
}
