/*
 * Keeps settings in a static instance that load() replaces from a JSON file relative to the
 * working directory. When the file is missing, load() creates the folder and writes the current
 * instance instead, so a first run leaves {"extra_leashable_mobs":[]}.
 */
package com.galvirix.powerleads.config;

import com.galvirix.powerleads.PowerfulLeads;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

// Settings from config/powerful-leads.json in the folder the game runs in
public class ModConfig {
    public static ModConfig INSTANCE = new ModConfig();

    // Entity ids in "namespace:path" form
    public List<String> extra_leashable_mobs = new ArrayList<>();

    public static void load() {
        Path path = Path.of("config", PowerfulLeads.MOD_ID + ".json");
        Gson gson = new Gson();
        try {
            if (Files.exists(path)) {
                INSTANCE = gson.fromJson(Files.readString(path), ModConfig.class);
            } else {
                Files.createDirectories(path.getParent());
                Files.writeString(path, gson.toJson(INSTANCE));
            }
        } catch (IOException e) {
            // Any I/O failure is only logged, so INSTANCE keeps whatever it held before.
            PowerfulLeads.LOGGER.error("[powerful-leads] Could not load {}", path, e);
        }
    }
}
