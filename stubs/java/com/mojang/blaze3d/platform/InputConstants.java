// Stand-in for the Minecraft client: the kind of input a key mapping is bound to.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
