// Stand-in for the Minecraft client: its player, key mappings, resource packs and open screen.
package net.minecraft.client;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.packs.repository.PackRepository;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer f_91074_;
    /** The Controls list: only these mappings receive key presses. */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Font font = new Font();
    public Screen screen;
    public int mouseX, mouseY;
    private final PackRepository packRepository;

    public Minecraft(Path gameDir) {
        packRepository = new PackRepository(gameDir.resolve("resourcepacks"));
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public PackRepository m_91099_() {
        return packRepository;
    }

    public void m_91391_() {
        System.out.println("Reloading resources: " + packRepository.m_10523_());
    }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        // Screens are always sized 320 by 240 here; the real client sizes them from its window's
        // scaled dimensions.
        if (screen != null) screen.init(this, 320, 240);
    }
}
