// Stand-in for Minecraft's CompoundTag: no registry here serves Minecraft.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public final class CompoundTag {
    private final Map<String, String> strings = new TreeMap<>();

    public void putString(String key, String value) {
        strings.put(key, value);
    }

    public boolean isEmpty() {
        return strings.isEmpty();
    }

    @Override
    public String toString() {
        // Always double-quotes values; Minecraft's may single-quote them and quotes unusual keys.
        return strings.entrySet().stream()
                .map(entry -> entry.getKey() + ":\"" + entry.getValue().replace("\\", "\\\\").replace("\"", "\\\"") + "\"")
                .collect(Collectors.joining(",", "{", "}"));
    }
}
