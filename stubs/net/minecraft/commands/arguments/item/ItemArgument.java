// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.commands.arguments.item;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.registries.ForgeRegistries;

/** An item id; an unknown id is an error. */
public class ItemArgument implements ArgumentType<ItemInput> {
    public static ItemArgument m_235279_(CommandBuildContext context) {
        return new ItemArgument();
    }

    public static ItemInput m_120963_(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, ItemInput.class);
    }

    /**
     * Only the id is read here, while the game also reads item data after it.
     */
    @Override
    public ItemInput parse(StringReader reader) throws CommandSyntaxException {
        return new ItemInput(ForgeRegistries.ITEMS.read(reader));
    }
}
