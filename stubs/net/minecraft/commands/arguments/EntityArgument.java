// Stand-in for Minecraft's EntityArgument: a player named by one word.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91466_() { return new EntityArgument(); }

    /**
     * Matches one exact name among the players of the sender's level; Minecraft's also parses
     * selectors.
     */
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String player = context.getArgument(name, String.class);
        if (context.getSource().m_81375_().m_9236_().byName(player) instanceof ServerPlayer found) return found;
        throw new CommandSyntaxException("Player not found: " + player);
    }

    @Override
    public String parse(String word) { return word; }
}
