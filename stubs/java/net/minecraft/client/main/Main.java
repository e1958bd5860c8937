// Stand-in for the Minecraft client with Forge's mod loader: loads one mod on a game folder, then
// reads one command a line from standard input (see the README).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    public static void main(String[] args) throws Exception {
        // Unlike the game's own entry point, the arguments here are just the game folder and the
        // mod's class name.
        Minecraft mc = load(Path.of(args[0]), Class.forName(args[1]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) run(mc, line);
    }

    /** Makes a new client on the game folder and loads the mod into it, as the loader does on the client. */
    public static Minecraft load(Path gameDir, Class<?> modClass) throws ReflectiveOperationException, IOException {
        Path configDir = Files.createDirectories(gameDir.resolve("config"));
        Minecraft mc = new Minecraft(gameDir);
        // Each load makes a fresh game bus and loading contexts, dropping listeners of an earlier
        // load; in Forge the game bus is created once.
        MinecraftForge.EVENT_BUS = new EventBus();
        ModLoadingContext.current = new ModLoadingContext();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext();
        modClass.getConstructor().newInstance();
        ModLoadingContext.current.configs.forEach((fileName, spec) -> spec.load(configDir.resolve(fileName)));
        FMLJavaModLoadingContext.current.getModEventBus().post(new RegisterKeyMappingsEvent(mc.keyMappings));
        return mc;
    }

    /** Runs one command line, then renders the open screen, if any. */
    public static void run(Minecraft mc, String line) {
        String[] words = line.split(" ", 2);
        String[] numbers = words.length > 1 ? words[1].split(" ") : new String[0];
        switch (words[0]) {
            case "join" -> {
                // The world starts with no key press queued.
                mc.keyMappings.forEach(KeyMapping::clear);
                mc.f_91074_ = new LocalPlayer();
            }
            case "key" -> {
                for (KeyMapping mapping : mc.keyMappings)
                    if (mapping.key == Integer.parseInt(numbers[0])) mapping.click();
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            }
            case "config" -> mc.m_91152_(((ConfigScreenHandler.ConfigScreenFactory) ModLoadingContext.current
                    .extensionPoints.get(ConfigScreenHandler.ConfigScreenFactory.class).get())
                    .screenFunction().apply(mc, mc.screen));
            case "click" -> {
                mc.mouseX = Integer.parseInt(numbers[0]);
                mc.mouseY = Integer.parseInt(numbers[1]);
                if (mc.screen != null) mc.screen.m_6375_(mc.mouseX, mc.mouseY, 0);
            }
            case "scroll" -> {
                if (mc.screen != null) mc.screen.m_6050_(Double.parseDouble(numbers[0]),
                        Double.parseDouble(numbers[1]), Double.parseDouble(numbers[2]));
            }
            case "type" -> {
                if (mc.screen != null) mc.screen.charTyped(words[1]);
            }
            case "esc" -> {
                if (mc.screen != null) mc.screen.m_7379_();
            }
            default -> System.out.println("Unknown command: " + line);
        }
        // Unlike the real client, which renders every frame, the open screen renders once after
        // each command.
        if (mc.screen != null) mc.screen.m_88315_(new GuiGraphics(), mc.mouseX, mc.mouseY, 0);
    }
}
