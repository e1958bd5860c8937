/*
 * Defines a toggle key mapping and, once register is called with the mod event bus, adds it to the
 * client's controls through Forge's key-mapping registration event.
 */
package com.example.resourcepacktoggler.keybind;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class KeyBindings {
    
    public static final String KEY_CATEGORY = "key.category.resourcepacktoggler";
    
    // F6 = 295 in GLFW keycode
    public static final KeyMapping TOGGLE_PACKS = new KeyMapping(
        "key.resourcepacktoggler.toggle",
        InputConstants.Type.KEYSYM,
        295,
        KEY_CATEGORY
    );
    
    /**
     * Without this call, TOGGLE_PACKS is never registered, so it cannot be rebound or detected.
     */
    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(KeyBindings::onRegisterKeyMappings);
    }
    
    private static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_PACKS);
    }
}
