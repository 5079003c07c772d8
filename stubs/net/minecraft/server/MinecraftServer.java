// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** One overworld, its players, and the commands, built when the server starts. */
public class MinecraftServer {
    public final List<ServerPlayer> players = new ArrayList<>();
    private final ServerLevel overworld = new ServerLevel();
    private final Commands commands = new Commands();

    public Commands m_129892_() {
        return commands;
    }

    public ServerLevel m_129783_() {
        return overworld;
    }
}
