// Stand-in for the Minecraft client: the player, who reads chat on the console.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    public void m_5661_(Component message, boolean actionBar) {
        System.out.println("[CHAT] " + message.text());
    }
}
