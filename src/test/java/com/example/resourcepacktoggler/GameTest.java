package com.example.resourcepacktoggler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.io.TempDir;

/** Loads the mod on a temporary game folder through the stand-in client's start, and runs its commands. */
abstract class GameTest {
    @TempDir
    Path game;
    Minecraft mc;

    /** Writes the config file first when given, then loads. */
    Minecraft load(String toml) throws Exception {
        if (toml != null) {
            Files.createDirectories(configFile().getParent());
            Files.writeString(configFile(), toml);
        }
        return mc = Main.load(game, ResourcePackToggler.class);
    }

    Path configFile() {
        return game.resolve("config/resourcepacktoggler-client.toml");
    }

    static String packs(String list) {
        return "[general]\nresourcePacks = " + list + "\n";
    }

    void addPacks(String... names) throws Exception {
        Path folder = Files.createDirectories(game.resolve("resourcepacks"));
        for (String name : names)
            Files.createFile(name.endsWith(".zip") ? folder.resolve(name)
                    : Files.createDirectories(folder.resolve(name)).resolve("pack.mcmeta"));
    }

    /** Runs the command lines and returns what they printed. */
    String run(String... lines) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) Main.run(mc, line);
        } finally {
            System.setOut(console);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }
}
