/*
 * Client tick listener that turns the configured packs on or off as a group each time the toggle
 * key is pressed. At the end of each tick with a player present, it drains the queued presses.
 * Each press resolves the config names to repository ids, enables all of them if none is selected
 * or disables all if any is, and applies the new selection. It then calls mc.m_91391_() and
 * reports the result to chat and the log.
 */
package com.example.resourcepacktoggler.event;

import com.example.resourcepacktoggler.ResourcePackToggler;
import com.example.resourcepacktoggler.config.ResourcePackConfig;
import com.example.resourcepacktoggler.keybind.KeyBindings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientEventHandler {

    // Track whether our packs are currently enabled (default: off)
    private boolean packsEnabled = false;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Acting only in the END phase runs the handler once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();

        // Only act while a player is present
        if (mc.f_91074_ == null) return;

        // Handle every queued press of the toggle key
        while (KeyBindings.TOGGLE_PACKS.m_90859_()) {
            // Each queued press toggles separately, so two presses handled in one tick leave the
            // selection as it was.
            toggleResourcePacks(mc);
        }
    }

    private void toggleResourcePacks(Minecraft mc) {
        PackRepository repo = mc.m_91099_();
        List<String> configuredPacks = ResourcePackConfig.getResourcePacks();
        // Empty config: the player is told (if messages are on) and the repository is left
        // untouched.
        if (configuredPacks.isEmpty()) {
            if (ResourcePackConfig.shouldShowMessage())
                mc.f_91074_.m_5661_(
                        Component.m_237113_("§e[ResourcePackToggler] §cNo resource packs configured! Edit resourcepacktoggler-client.toml"),
                        false);
            return;
        }
        // Called before the selection and available ids are read, the same order autoDetectPacks
        // uses before listing.
        repo.m_10506_();
        // Copied into a mutable list because it is edited below and passed back whole.
        List<String> currentSelected = new ArrayList<>(repo.m_10523_());
        Set<String> availablePacks = new HashSet<>();
        for (Pack pack : repo.m_10519_()) availablePacks.add(pack.m_10446_());
        List<String> validConfiguredPacks = new ArrayList<>();
        List<String> missingPacks = new ArrayList<>();
        for (String packName : configuredPacks) {
            // Names that match no id are collected in missingPacks for one warning rather than
            // stopping the toggle.
            String resolvedId = resolvePackId(packName, availablePacks);
            if (resolvedId != null) validConfiguredPacks.add(resolvedId);
            else missingPacks.add(packName);
        }
        if (!missingPacks.isEmpty())
            ResourcePackToggler.LOGGER.warn(
                    "ResourcePackToggler: The following configured packs were not found: {}", missingPacks);
        if (validConfiguredPacks.isEmpty()) {
            if (ResourcePackConfig.shouldShowMessage())
                mc.f_91074_.m_5661_(
                        Component.m_237113_("§e[ResourcePackToggler] §cNone of the configured packs were found in the resourcepacks folder!"),
                        false);
            return;
        }
        // State is read from the repository each time, so a partial selection counts as on: with A
        // and B configured and only A selected, both end up removed.
        boolean anyActive = validConfiguredPacks.stream().anyMatch(currentSelected::contains);
        // packsEnabled is overwritten on every press and only feeds the chat message and log line.
        packsEnabled = !anyActive;
        if (packsEnabled) {
            for (String packId : validConfiguredPacks) {
                if (!currentSelected.contains(packId)) {
                    // Each new pack goes just before the last selected entry: [vanilla, X] plus A
                    // and B becomes [vanilla, A, B, X]; an empty selection inserts at 0.
                    int insertIndex = Math.max(currentSelected.size() - 1, 0);
                    currentSelected.add(insertIndex, packId);
                }
            }
        } else {
            // removeAll drops every occurrence of each configured id.
            currentSelected.removeAll(validConfiguredPacks);
        }
        // The edited selection is set on the repository before mc.m_91391_() runs.
        repo.m_10509_(currentSelected);
        mc.m_91391_();
        // The player is checked again before sending the result message.
        if (ResourcePackConfig.shouldShowMessage() && mc.f_91074_ != null) {
            String state = packsEnabled ? "§aENABLED" : "§cDISABLED";
            mc.f_91074_.m_5661_(
                    Component.m_237113_("§e[ResourcePackToggler] §fResource packs " + state), false);
        }
        ResourcePackToggler.LOGGER.info(
                "ResourcePackToggler: Packs toggled {}. Active configured packs: {}",
                packsEnabled ? "ON" : "OFF", validConfiguredPacks);
    }

    /**
     * Resolves a config entry (like "MyPack" or "MyPack.zip") to its actual pack ID.
     * Checks: exact match, with a "file/" prefix added, and with a "file/" prefix removed.
     */
    private String resolvePackId(String configuredName, Set<String> availablePacks) {
        // Exact match
        if (availablePacks.contains(configuredName)) return configuredName;

        // Try with "file/" prefix (common for .zip packs)
        String withFilePrefix = "file/" + configuredName;
        // Example: "MyPack.zip" resolves to "file/MyPack.zip" when only the prefixed id exists.
        if (availablePacks.contains(withFilePrefix)) return withFilePrefix;

        // Try without a configured "file/" prefix
        if (configuredName.startsWith("file/")) {
            // Drops the five characters of "file/" so a prefixed config entry can match an
            // unprefixed id.
            String withoutPrefix = configuredName.substring(5);
            if (availablePacks.contains(withoutPrefix)) return withoutPrefix;
        }

        // A null result puts the config name in missingPacks.
        return null;
    }
}
