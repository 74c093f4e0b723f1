// Stand-in for Minecraft's ValueOutput: what it saved can be read back as a ValueInput.
package net.minecraft.world.level.storage;

public class ValueOutput extends ValueInput {
    public void putBoolean(String key, boolean value) { values.put(key, value); }
}
