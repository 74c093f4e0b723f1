// Stand-in for Minecraft's ValueInput.
package net.minecraft.world.level.storage;

import java.util.*;

/**
 * A plain map here; Minecraft's ValueInput is an interface over saved data.
 */
public class ValueInput {
    final Map<String, Object> values = new HashMap<>();

    public boolean getBooleanOr(String key, boolean fallback) { return (Boolean) values.getOrDefault(key, fallback); }
}
