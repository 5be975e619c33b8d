// Stand-in for Brigadier com.mojang.brigadier.Message: something with a display string.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
