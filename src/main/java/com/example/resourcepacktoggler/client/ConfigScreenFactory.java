/*
 * Builds the factory registered in ResourcePackToggler, which opens ResourcePackConfigScreen with
 * the calling screen as its parent.
 */
package com.example.resourcepacktoggler.client;

import net.minecraftforge.client.ConfigScreenHandler;

public class ConfigScreenFactory {

    public static ConfigScreenHandler.ConfigScreenFactory get() {
        return new ConfigScreenHandler.ConfigScreenFactory(
                (minecraft, screen) -> new ResourcePackConfigScreen(screen)
        );
    }
}
