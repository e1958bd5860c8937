// Stand-in for the Minecraft client: the font that screens draw with.
package net.minecraft.client.gui;

public class Font {
}
