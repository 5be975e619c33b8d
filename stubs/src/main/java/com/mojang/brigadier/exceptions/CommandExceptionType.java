// Stand-in for Brigadier com.mojang.brigadier.exceptions.CommandExceptionType: kind of a command error.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
