// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

/**
 * A player name, or {@code @s @p @a @e} with the options {@code distance limit gamemode level}
 * (ranges {@code ..5}, {@code 5..}, {@code 2..8}, {@code 5}); any other option is an error.
 */
public class EntityArgument implements ArgumentType<EntityArgument.Selector> {
    public interface Selector {
        List<Entity> select(CommandSourceStack source);
    }

    public static EntityArgument m_91449_() {
        return new EntityArgument();
    }

    public static EntityArgument m_91460_() {
        return new EntityArgument();
    }

    public static EntityArgument m_91470_() {
        return new EntityArgument();
    }

    /** Exactly one entity, else an error. */
    public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        List<Entity> found = m_91461_(context, name);
        if (found.size() != 1) {
            throw new CommandSyntaxException(found.isEmpty() ? "No entity was found" : "Only one entity is allowed, but the provided selector allows more than one");
        }
        return found.get(0);
    }

    public static List<Entity> m_91461_(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, Selector.class).select(context.getSource());
    }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) {
        // Non-players are dropped and an empty result is returned as is; Minecraft throws "No
        // player was found" instead.
        return m_91461_(context, name).stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        if (!reader.canRead() || reader.peek() != '@') {
            String playerName = reader.readUnquotedString();
            return source -> source.m_81377_().players.stream().filter(p -> p.name.equals(playerName)).map(Entity.class::cast).toList();
        }
        reader.skip();
        char kind = reader.canRead() ? reader.read() : ' ';
        // @r is rejected here, though Minecraft picks random players with it.
        if ("spae".indexOf(kind) < 0) {
            throw new CommandSyntaxException("Unknown selector type '@" + kind + "'");
        }
        List<BiPredicate<Vec3, Entity>> tests = new ArrayList<>();
        int limit = kind == 'p' ? 1 : Integer.MAX_VALUE;
        if (reader.canRead() && reader.peek() == '[') {
            reader.skip();
            while (reader.canRead() && reader.peek() != ']') {
                String option = reader.readWhile(Character::isLetter);
                reader.expect('=');
                String value = reader.readWhile(c -> c != ',' && c != ']');
                try {
                    switch (option) {
                        case "distance" -> {
                            double[] range = range(value);
                            tests.add((from, e) -> within(range, distance(from, e)));
                        }
                        case "limit" -> limit = Integer.parseInt(value);
                        case "gamemode" -> {
                            GameType type = GameType.valueOf(value.toUpperCase());
                            tests.add((from, e) -> e instanceof ServerPlayer p && p.gameType == type);
                        }
                        case "level" -> {
                            double[] range = range(value);
                            tests.add((from, e) -> e instanceof ServerPlayer p && within(range, p.experienceLevel));
                        }
                        default -> throw new CommandSyntaxException("Unknown option '" + option + "'");
                    }
                } catch (IllegalArgumentException e) {
                    throw new CommandSyntaxException("Invalid value '" + value + "' for option '" + option + "'");
                }
                if (reader.canRead() && reader.peek() == ',') {
                    reader.skip();
                }
            }
            reader.expect(']');
        }
        int max = limit;
        return source -> {
            Vec3 from = source.m_81371_();
            // @s only ever yields the source's player field, so any source without one gets
            // nothing; in Minecraft, @s is whatever entity runs the command.
            Stream<Entity> pool = kind == 's' ? Stream.ofNullable(source.player)
                    : kind == 'e' ? source.m_81372_().entities.stream() : source.m_81377_().players.stream().map(Entity.class::cast);
            Stream<Entity> matches = pool.filter(e -> tests.stream().allMatch(test -> test.test(from, e)));
            if (kind == 'p') {
                matches = matches.sorted(Comparator.comparingDouble(e -> distance(from, e)));
            }
            return matches.limit(max).toList();
        };
    }

    private static double[] range(String value) {
        String[] ends = value.split("\\.\\.", -1);
        double min = ends[0].isEmpty() ? Double.NEGATIVE_INFINITY : Double.parseDouble(ends[0]);
        return new double[] {min, ends.length == 1 ? min : ends[1].isEmpty() ? Double.POSITIVE_INFINITY : Double.parseDouble(ends[1])};
    }

    private static boolean within(double[] range, double value) {
        return value >= range[0] && value <= range[1];
    }

    private static double distance(Vec3 from, Entity e) {
        return Math.sqrt(Math.pow(e.x - from.x(), 2) + Math.pow(e.y - from.y(), 2) + Math.pow(e.z - from.z(), 2));
    }
}
