/*
 * Checks what loading alone does: with no file the defaults and comments are written and the
 * toggle mapping, tick handler and config screen are hooked up; a hand-written file keeps its
 * valid values.
 */
package com.example.resourcepacktoggler;

import static org.junit.jupiter.api.Assertions.*;

import com.example.resourcepacktoggler.client.ResourcePackConfigScreen;
import com.example.resourcepacktoggler.config.ResourcePackConfig;
import com.example.resourcepacktoggler.keybind.KeyBindings;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {
    @Test
    void loadingWritesTheDefaultsAndRegistersKeyTickHandlerAndScreen() throws Exception {
        load(null);
        String toml = Files.readString(configFile());
        assertTrue(toml.contains("#ResourcePackToggler Configuration\n[general]"), toml);
        assertTrue(toml.contains("resourcePacks = [\"ExamplePack\", \"AnotherPack.zip\"]"), toml);
        assertTrue(toml.contains("#Whether to show a chat message when resource packs are toggled.\n\tshowToggleMessage = true"), toml);
        assertEquals(List.of(KeyBindings.TOGGLE_PACKS), mc.keyMappings);
        // Only the registered mapping turns key 295 into a press; the folder is empty, so no
        // default pack is found.
        assertTrue(run("join", "key 295").contains("None of the configured packs were found"));
        run("config");
        assertInstanceOf(ResourcePackConfigScreen.class, mc.screen);
    }

    @Test
    void handWrittenFileLoadsAsWrittenLessTheBadElement() throws Exception {
        // The 7 fails the element check and is dropped; the strings keep their order.
        load(packs("[\"Mine\", 7, \"file/Other.zip\"]") + "showToggleMessage = false\n");
        assertEquals(List.of("Mine", "file/Other.zip"), ResourcePackConfig.getResourcePacks());
        assertFalse(ResourcePackConfig.shouldShowMessage());
    }
}
