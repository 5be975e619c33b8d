// Stand-in for Brigadier com.mojang.brigadier.exceptions.CommandSyntaxException: a failed parse or command.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(CommandExceptionType type, Message message) {
        super(message.getString(), null, false, false);
    }
}
