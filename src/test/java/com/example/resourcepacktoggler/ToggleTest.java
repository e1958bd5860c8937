/*
 * Checks the toggle key after joining: configured packs that resolve go on or off together and
 * missing names are reported, while an empty list, a list with nothing found and a missing player
 * leave the selection alone, and a disabled message only silences chat.
 */
package com.example.resourcepacktoggler;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ToggleTest extends GameTest {
    @BeforeEach
    void packsInTheFolder() throws Exception {
        // Every test starts with folder packs file/A, a directory with pack.mcmeta, and
        // file/B.zip.
        addPacks("A", "B.zip");
    }

    List<String> selected() {
        return List.copyOf(mc.m_91099_().m_10523_());
    }

    @Test
    void f6TurnsTheConfiguredPacksOnThenOff() throws Exception {
        load(packs("[\"file/A\", \"B.zip\", \"file/high_contrast\"]"));
        String on = run("join", "key 295");
        // Names resolve with or without the file/ prefix, B.zip to file/B.zip and
        // file/high_contrast to the built-in high_contrast, and must appear in config order before
        // mod_resources.
        assertEquals(List.of("vanilla", "file/A", "file/B.zip", "high_contrast", "mod_resources"), selected());
        assertTrue(on.contains("Reloading resources: " + selected()), on);
        assertTrue(on.contains("[CHAT] §e[ResourcePackToggler] §fResource packs §aENABLED"), on);
        assertTrue(on.contains("Packs toggled ON. Active configured packs: [file/A, file/B.zip, high_contrast]"), on);
        String off = run("key 295");
        assertEquals(List.of("vanilla", "mod_resources"), selected());
        assertTrue(off.contains("§cDISABLED"), off);
    }

    @Test
    void aPartlyEnabledGroupTurnsOffAndAMissingNameLetsTheOthersToggle() throws Exception {
        load(packs("[\"A\", \"B.zip\", \"Gone\"]"));
        // Only part of the group is on, so the first press turns it all off; Gone is reported but
        // does not stop A and B.zip from toggling.
        mc.m_91099_().m_10509_(List.of("vanilla", "file/A", "mod_resources"));
        String off = run("join", "key 295");
        assertEquals(List.of("vanilla", "mod_resources"), selected());
        assertTrue(off.contains("The following configured packs were not found: [Gone]"), off);
        run("key 295");
        assertEquals(List.of("vanilla", "file/A", "file/B.zip", "mod_resources"), selected());
    }

    @Test
    void anEmptyListOrOneThatResolvesNowhereChangesNothing() throws Exception {
        load(packs("[]"));
        assertTrue(run("join", "key 295").contains("No resource packs configured!"));
        // Loading again makes a new client, so the second check starts from the default selection.
        load(packs("[\"Gone\"]"));
        assertTrue(run("join", "key 295").contains("None of the configured packs were found"));
        assertEquals(List.of("vanilla", "mod_resources"), selected());
    }

    @Test
    void noChatWithShowToggleMessageOff() throws Exception {
        load(packs("[\"A\"]") + "showToggleMessage = false\n");
        assertFalse(run("join", "key 295").contains("[CHAT]"));
        assertTrue(selected().contains("file/A"));
    }

    @Test
    void noPlayerNoToggle() throws Exception {
        load(packs("[\"A\"]"));
        assertEquals("", run("key 295"));
        assertEquals(List.of("vanilla", "mod_resources"), selected());
    }
}
