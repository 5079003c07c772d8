// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

/** A player who joins at the world spawn; slots 0 to 35 hold the inventory (0 the main hand), 99 the off hand, 100 to 103 armour. */
public class ServerPlayer extends Entity {
    public final MinecraftServer f_8924_;
    public final int permissionLevel;
    public Consumer<Component> chat = message -> { };
    public GameType gameType = GameType.SURVIVAL;
    public int experienceLevel;
    public int experiencePoints;
    public final Map<Integer, ItemStack> items = new HashMap<>();
    public final Set<ResourceLocation> advancements = new HashSet<>();

    public ServerPlayer(MinecraftServer server, String name, int permissionLevel) {
        super(name, server.m_129783_(), server.m_129783_().spawn.x() + 0.5, server.m_129783_().spawn.y(), server.m_129783_().spawn.z() + 0.5);
        this.f_8924_ = server;
        this.permissionLevel = permissionLevel;
        server.players.add(this);
    }

    /** The source of what this player types, with its messages going to its chat. */
    public CommandSourceStack commandSource() {
        return new CommandSourceStack(f_8924_, level, new Vec3(x, y, z), this, permissionLevel, chat);
    }

    public void m_143403_(GameType type) {
        gameType = type;
    }

    public void m_6749_(int levels) {
        experienceLevel = Math.max(0, experienceLevel + levels);
    }

    /** Points fill the bar; each full bar is a level, and later levels take more points. */
    public void m_6756_(int points) {
        experiencePoints += points;
        while (experiencePoints >= pointsForNextLevel()) {
            experiencePoints -= pointsForNextLevel();
            experienceLevel++;
        }
        while (experiencePoints < 0 && experienceLevel > 0) {
            experienceLevel--;
            experiencePoints += pointsForNextLevel();
        }
        experiencePoints = Math.max(0, experiencePoints);
    }

    private int pointsForNextLevel() {
        return experienceLevel < 16 ? 2 * experienceLevel + 7 : experienceLevel < 31 ? 5 * experienceLevel - 38 : 9 * experienceLevel - 158;
    }

    public ItemStack m_21205_() {
        return items.getOrDefault(0, ItemStack.EMPTY);
    }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /** Into the first inventory slot holding the same item, else the first empty one. */
    public void addItem(ItemStack stack) {
        for (int slot = 0; slot < 36; slot++) {
            ItemStack held = items.getOrDefault(slot, ItemStack.EMPTY);
            // Stacks match by item alone, ignoring enchantments and any stack-size limit, both of
            // which the game checks.
            if (held.m_41720_() == stack.m_41720_()) {
                held.count += stack.count;
                return;
            }
        }
        // With every slot full, the stack is lost without notice.
        for (int slot = 0; slot < 36; slot++) {
            if (items.getOrDefault(slot, ItemStack.EMPTY).m_41619_()) {
                items.put(slot, stack);
                return;
            }
        }
    }

    @Override
    public SlotAccess m_141942_(int slot) {
        // This is always slot 0 here, where the game uses the selected hotbar slot.
        int index = slot == 98 ? 0 : slot;
        if (index < 0 || index > 103 || index > 35 && index < 99) {
            return super.m_141942_(slot);
        }
        return stack -> {
            items.put(index, stack);
            return true;
        };
    }
}
