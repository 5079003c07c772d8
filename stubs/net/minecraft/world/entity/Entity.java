// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

/** A creature in a level; it joins the level when made. */
public class Entity {
    public final String name;
    public ServerLevel level;
    public double x;
    public double y;
    public double z;
    public float yRot;
    public float xRot;
    public String customName;
    private UUID uuid = UUID.randomUUID();

    public Entity(String name, ServerLevel level, double x, double y, double z) {
        this.name = name;
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        // The game adds an entity to a level only through addFreshEntity.
        level.entities.add(this);
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    public void m_20240_(CompoundTag tag) {
        // Stored as a string here, while the game stores the UUID as an array of four ints.
        tag.put("UUID", uuid.toString());
        if (customName != null) {
            tag.put("CustomName", customName);
        }
    }

    public void m_20258_(CompoundTag tag) {
        uuid = UUID.fromString(tag.get("UUID").toString());
        customName = tag.get("CustomName") == null ? null : tag.get("CustomName").toString();
    }

    public Component m_5446_() {
        return Component.m_237113_(customName != null ? customName : name);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    /** An entity without inventory slots refuses every item. */
    public SlotAccess m_141942_(int slot) {
        return stack -> false;
    }
}
