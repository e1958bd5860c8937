/*
 * Mod entry point that the loader constructs through the @Mod annotation. It registers the client
 * config spec under a fixed file name on every side. Then, only on the client, it registers the
 * key bindings on the mod bus, a ClientEventHandler on the game bus and the config screen factory.
 * ClientEventHandler and the config screen both read and write the values of the registered
 * ResourcePackConfig spec.
 */
package com.example.resourcepacktoggler;

import com.example.resourcepacktoggler.client.ConfigScreenFactory;
import com.example.resourcepacktoggler.config.ResourcePackConfig;
import com.example.resourcepacktoggler.event.ClientEventHandler;
import com.example.resourcepacktoggler.keybind.KeyBindings;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(ResourcePackToggler.MOD_ID)
public class ResourcePackToggler {

    public static final String MOD_ID = "resourcepacktoggler";
    /**
     * Shared logger that ClientEventHandler uses for its missing-pack warnings and toggle reports.
     */
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public ResourcePackToggler() {
        // The mod bus is fetched outside the client-only lambda so the lambda can capture it for
        // KeyBindings.register.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register config
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ResourcePackConfig.SPEC,
                "resourcepacktoggler-client.toml");

        // Register client-side setup
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            KeyBindings.register(modEventBus);

            // Register our client tick event subscriber
            MinecraftForge.EVENT_BUS.register(new ClientEventHandler());

            // Register config screen factory
            ModLoadingContext.get().registerExtensionPoint(
                    ConfigScreenHandler.ConfigScreenFactory.class,
                    ConfigScreenFactory::get
            );
        });

        // Logged on every side, after the client-only block has run or been skipped.
        LOGGER.info("ResourcePackToggler initialized!");
    }
}
