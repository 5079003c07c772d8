// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
}
