/*
 * Drives the config screen with harness commands and checks printed texts, where a position such
 * as (23, 61) tells which visible row holds an item.
 */
package com.example.resourcepacktoggler;

import static org.junit.jupiter.api.Assertions.*;

import com.example.resourcepacktoggler.config.ResourcePackConfig;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The screen is 320 x 240: 4 rows, row i's [X] at (270, 60 + 22 i), the field at (60, 175), Add at (240, 175). */
class ConfigScreenTest extends GameTest {
    @Test
    void listAddRemoveAndScroll() throws Exception {
        load(packs("[\"a\", \"b\", \"c\", \"d\"]"));
        String shown = run("config");
        for (String text : List.of("(160, 10) Resource Pack Toggler - Config", "(23, 61) 1. a", "(23, 127) 4. d",
                "(258, 127) §c[X]", "Add pack:", "e.g. MyPack or MyPack.zip", "Add", "Detect Available Packs",
                "Done", "▲", "▼"))
            assertTrue(shown.contains(text), text);
        // The check below on "5. e" holds only if the spaces typed around e are trimmed.
        run("click 60 175", "type  e ");
        shown = run("click 240 175");
        // With five items the view shows items 2 to 5, so adding scrolled to the new one: item 5
        // sits at y 127 = 61 + 3 × 22.
        assertTrue(shown.contains("(23, 61) 2. b") && shown.contains("(23, 127) 5. e"), shown);
        // Row 3's [X] is at y 60 + 3 × 22 = 126, so this removes e.
        run("click 270 126");
        shown = run("scroll 100 100 1");
        assertTrue(shown.contains("(23, 61) 1. a") && !shown.contains("5."), shown);
    }

    @Test
    void detectAddsTheFolderPacksOnce() throws Exception {
        addPacks("A", "B.zip", "C");
        load(packs("[\"file/A\", \"C\"]"));
        // The same point is clicked twice and the second click must add nothing; file/A and plain
        // C already match folder packs, so only B.zip joins.
        String shown = run("config", "click 150 200", "click 150 200");
        assertTrue(shown.contains("3. B.zip") && !shown.contains("4."), shown);
    }

    @Test
    void doneWritesTheFileAndEscapeLeavesIt() throws Exception {
        load(packs("[\"a\"]"));
        run("config", "click 60 175", "type b", "click 240 175", "click 150 225");
        assertNull(mc.screen);
        String written = Files.readString(configFile());
        assertTrue(written.contains("resourcePacks = [\"a\", \"b\"]"), written);
        run("config", "click 270 60", "esc");
        assertNull(mc.screen);
        assertEquals(written, Files.readString(configFile()));
        load(null);
        assertEquals(List.of("a", "b"), ResourcePackConfig.getResourcePacks());
    }

    @Test
    void blankAndDuplicateNamesAreIgnored() throws Exception {
        load(packs("[\"a\"]"));
        assertFalse(run("config", "click 60 175", "click 240 175", "type  a ", "click 240 175").contains("2."));
    }

    @Test
    void scrollStaysInBoundsAndRemovingOnTheLastPageKeepsTheOffset() throws Exception {
        load(packs("[\"a\", \"b\", \"c\", \"d\", \"e\"]"));
        // Five items in four rows allow offsets 0 and 1 only, so these moves leave the top row at
        // 1. a.
        assertTrue(run("config", "click 300 60", "scroll 100 100 1").contains("(23, 61) 1. a"));
        run("click 300 80", "click 300 80");
        assertTrue(run("scroll 100 100 -1").contains("(23, 61) 2. b"));
        String shown = run("click 270 126");
        // Removing item 5 keeps offset 1: rows show 2. b to 4. d, with d at 61 + 2 × 22 = 105.
        assertTrue(shown.contains("(23, 61) 2. b") && shown.contains("(23, 105) 4. d") && !shown.contains("5."), shown);
    }
}
