/*
 * Config screen that edits a working copy of the configured pack names. The constructor copies the
 * list, and the Add button, Detect button and row [X] clicks change only that copy. Done writes
 * the copy back to ResourcePackConfig and saves the spec, while m_7379_ returns to the parent
 * without saving. Rendering and click handling share the same row geometry (LIST_TOP,
 * ENTRY_HEIGHT, list x of 18, width of screen width minus 56) and scrollOffset, the index of the
 * first visible entry.
 */
package com.example.resourcepacktoggler.client;

import com.example.resourcepacktoggler.config.ResourcePackConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.repository.Pack;

public class ResourcePackConfigScreen extends Screen {

    private final Screen lastScreen;
    /**
     * Duplicates are kept out by the Add and Detect paths, not by the list itself.
     */
    private final List<String> packList = new ArrayList<>();

    /**
     * The scroll buttons and wheel keep this at most max(0, packList.size() - visibleRows()).
     */
    private int scrollOffset = 0;
    private static final int ENTRY_HEIGHT = 22;
    private static final int LIST_TOP = 55;
    /**
     * Space under the list for the label, the add box, Detect and Done, so listBottom is height -
     * 95.
     */
    private static final int LIST_BOTTOM_MARGIN = 95;

    private EditBox addPackBox;

    public ResourcePackConfigScreen(Screen lastScreen) {
        super(Component.m_237113_("Resource Pack Toggler - Config"));
        this.lastScreen = lastScreen;
        packList.addAll(ResourcePackConfig.getResourcePacks());
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        // Every widget below the list is placed relative to listBottom, so the layout follows the
        // screen height.
        int listBottom = this.f_96544_ - LIST_BOTTOM_MARGIN;

        addPackBox = new EditBox(this.f_96547_, centerX - 110, listBottom + 25, 180, 18,
                Component.m_237113_("Pack name..."));
        addPackBox.m_94199_(200);
        addPackBox.m_257771_(Component.m_237113_("e.g. MyPack or MyPack.zip"));
        this.m_142416_(addPackBox);

        this.m_142416_(
                Button.m_253074_(Component.m_237113_("Add"), btn -> {
                    // Blank names and names already in the list are ignored; the box is cleared
                    // only on a successful add.
                    String name = addPackBox.m_94155_().trim();
                    if (!name.isEmpty() && !packList.contains(name)) {
                        packList.add(name);
                        addPackBox.m_94144_("");
                        // Jumps to the last page so the new entry is visible: with 12 entries and
                        // 8 rows the offset becomes 4, showing entries 5 to 12.
                        scrollOffset = Math.max(0, packList.size() - visibleRows());
                    }
                })
                        .m_252987_(centerX + 75, listBottom + 24, 50, 20)
                        .m_253136_()
        );

        this.m_142416_(
                Button.m_253074_(Component.m_237113_("Detect Available Packs"), btn -> autoDetectPacks())
                        .m_252987_(centerX - 75, listBottom + 50, 150, 20)
                        .m_253136_()
        );

        this.m_142416_(
                Button.m_253074_(Component.m_237113_("Done"), btn -> saveAndClose())
                        .m_252987_(centerX - 50, this.f_96544_ - 22, 100, 20)
                        .m_253136_()
        );

        this.m_142416_(
                Button.m_253074_(Component.m_237113_("▲"), btn -> {
                    if (scrollOffset > 0) scrollOffset--;
                })
                        .m_252987_(this.f_96543_ - 26, LIST_TOP, 20, 20)
                        .m_253136_()
        );

        this.m_142416_(
                Button.m_253074_(Component.m_237113_("▼"), btn -> {
                    // Same upper bound as the add path, so the last row never scrolls above the
                    // bottom of the list.
                    if (scrollOffset < Math.max(0, packList.size() - visibleRows())) scrollOffset++;
                })
                        .m_252987_(this.f_96543_ - 26, LIST_TOP + 22, 20, 20)
                        .m_253136_()
        );
    }

    /**
     * Example: height 300 gives listBottom 205 and (205 - 55) / 22 = 6 rows; the floor of 1 covers
     * screens too short for a full row.
     */
    private int visibleRows() {
        int listBottom = this.f_96544_ - LIST_BOTTOM_MARGIN;
        return Math.max(1, (listBottom - LIST_TOP) / ENTRY_HEIGHT);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);

        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 10, 0xFFFFFF);
        graphics.m_280653_(this.f_96547_,
                Component.m_237113_("Packs toggled together when you press the keybind:"),
                this.f_96543_ / 2, 24, 0xAAAAAA);

        int listBottom = this.f_96544_ - LIST_BOTTOM_MARGIN;
        int listWidth = this.f_96543_ - 56;
        int listX = 18;

        // Dark panel behind the whole list area, drawn before the rows so they sit on top.
        graphics.m_280509_(listX - 2, LIST_TOP - 2, listX + listWidth + 2, listBottom, 0xAA000000);

        if (packList.isEmpty()) {
            graphics.m_280653_(this.f_96547_,
                    Component.m_237113_("No packs added yet. Use the field below!"),
                    this.f_96543_ / 2, LIST_TOP + 12, 0x888888);
        }

        int rows = visibleRows();
        for (int i = 0; i < rows; i++) {
            int idx = i + scrollOffset;
            if (idx >= packList.size()) break;

            String packName = packList.get(idx);
            int entryY = LIST_TOP + i * ENTRY_HEIGHT;
            // Stripes are chosen by the entry index rather than the row, so each entry keeps its
            // shade while scrolling.
            int rowBg = (idx % 2 == 0) ? 0x33FFFFFF : 0x1AFFFFFF;
            graphics.m_280509_(listX, entryY, listX + listWidth, entryY + ENTRY_HEIGHT - 2, rowBg);

            // Hover tint is drawn over the stripe for the row under the cursor.
            if (mouseX >= listX && mouseX <= listX + listWidth && mouseY >= entryY && mouseY <= entryY + ENTRY_HEIGHT - 2) {
                graphics.m_280509_(listX, entryY, listX + listWidth, entryY + ENTRY_HEIGHT - 2, 0x22FFFFFF);
            }

            // Numbering is 1-based and counts from the top of the whole list, not the visible
            // page.
            graphics.m_280488_(this.f_96547_, (idx + 1) + ". " + packName, listX + 5, entryY + 6, 0xFFFFFF);

            // The [X] hot zone is the rightmost 26 pixels of the row, the same area m_6375_ tests
            // for removal.
            boolean hoverX = mouseX >= listX + listWidth - 26 && mouseX <= listX + listWidth
                    && mouseY >= entryY && mouseY <= entryY + ENTRY_HEIGHT - 2;
            graphics.m_280488_(this.f_96547_, hoverX ? "§4[X]" : "§c[X]",
                    listX + listWidth - 24, entryY + 6, 0xFFFFFF);
        }

        graphics.m_280430_(this.f_96547_, Component.m_237113_("Add pack:"),
                this.f_96543_ / 2 - 110, listBottom + 13, 0xCCCCCC);

        // Widgets are drawn last so they appear above the list panel.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int listWidth = this.f_96543_ - 56;
        int listX = 18;
        int rows = visibleRows();
        // Walks the same visible rows as rendering so a click maps to the entry drawn under it.
        for (int i = 0; i < rows; i++) {
            int idx = i + scrollOffset;
            if (idx >= packList.size()) break;
            int entryY = LIST_TOP + i * ENTRY_HEIGHT;
            int xBtnX = listX + listWidth - 26;
            int xBtnRight = listX + listWidth;
            if (mouseX >= xBtnX && mouseX <= xBtnRight && mouseY >= entryY && mouseY <= entryY + ENTRY_HEIGHT - 2) {
                // Removes by index, so the entry at that position goes even when the name appears
                // elsewhere.
                packList.remove(idx);
                // Steps back when the offset now points past the end: 5 entries left with offset 5
                // becomes offset 4.
                if (scrollOffset > 0 && scrollOffset >= packList.size()) scrollOffset--;
                return true;
            }
        }
        // Clicks outside every [X] area fall through so the edit box and buttons still receive
        // them.
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // A negative delta moves toward later entries and any other value toward earlier ones;
        // true is always returned, so the screen consumes the event.
        if (delta < 0) {
            if (scrollOffset < Math.max(0, packList.size() - visibleRows())) scrollOffset++;
        } else {
            if (scrollOffset > 0) scrollOffset--;
        }
        return true;
    }

    /**
     * Adds every repository pack except the built-in ids listed below, then shows the list from
     * the top.
     */
    private void autoDetectPacks() {
        Minecraft mc = Minecraft.m_91087_();
        // Rescan the resource pack folder before listing
        mc.m_91099_().m_10506_();

        for (Pack pack : mc.m_91099_().m_10519_()) {
            String id = pack.m_10446_();
            if (id.equals("vanilla") || id.equals("mod_resources")
                    || id.startsWith("programmer_art") || id.startsWith("high_contrast")) continue;

            // Example: "file/MyPack.zip" is stored as "MyPack.zip";
            // ClientEventHandler.resolvePackId later adds the "file/" prefix back.
            String displayName = id.startsWith("file/") ? id.substring(5) : id;
            // Both the shortened and the full id are checked, so a pack already listed in either
            // form is not added twice.
            if (!packList.contains(displayName) && !packList.contains(id)) {
                packList.add(displayName);
            }
        }
        scrollOffset = 0;
    }

    private void saveAndClose() {
        // Stores a fresh copy so later edits on this screen cannot reach the config value.
        ResourcePackConfig.RESOURCE_PACKS.set(new ArrayList<>(packList));
        // Writes the spec to its toml file so the list survives restarts.
        ResourcePackConfig.SPEC.save();
        Minecraft.m_91087_().m_91152_(lastScreen);
    }

    @Override
    public void m_7379_() {
        // Leaves without saving, so the working copy is discarded.
        Minecraft.m_91087_().m_91152_(lastScreen);
    }
}
