// Host stand-in.
package net.minecraft.network.chat;

import java.util.*;

public record Component(String key, Object[] args) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    /**
     * Fills %s slots with String.format, unlike the game's own parser, which knows only %s, %n$s
     * and %%.
     */
    public String getString() { return String.format(LANGUAGE.getOrDefault(key, key), args); }
}
