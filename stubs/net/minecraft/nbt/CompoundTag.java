// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Named values: numbers, strings and nested compounds. */
public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void put(String key, Object value) {
        tags.put(key, value);
    }

    public Object get(String key) {
        return tags.get(key);
    }

    /** A deep copy. */
    public CompoundTag m_6426_() {
        return new CompoundTag().m_128391_(this);
    }

    /** Merges the other in: nested compounds merge, other values replace. */
    public CompoundTag m_128391_(CompoundTag other) {
        // Values that are not compounds are shared rather than copied, unlike the game's tags.
        other.tags.forEach((key, value) -> tags.put(key, value instanceof CompoundTag tag
                ? (tags.get(key) instanceof CompoundTag mine ? mine : new CompoundTag()).m_128391_(tag)
                : value));
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && tags.equals(tag.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
