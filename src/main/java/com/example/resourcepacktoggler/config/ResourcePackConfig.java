/*
 * Defines the client config spec in a static block as a "general" section holding the
 * resourcePacks list and the showToggleMessage flag. ResourcePackToggler registers SPEC.
 * ClientEventHandler and the config screen read the values through the two getters, and the
 * screen's Done button sets RESOURCE_PACKS and saves SPEC.
 */
package com.example.resourcepacktoggler.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class ResourcePackConfig {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> RESOURCE_PACKS;
    public static final ForgeConfigSpec.BooleanValue SHOW_TOGGLE_MESSAGE;

    static {
        BUILDER.comment("ResourcePackToggler Configuration").push("general");

        // The list may be empty, every element must be a String, and two example names are the
        // default.
        RESOURCE_PACKS = BUILDER
                .comment(
                        "List of resource pack names to toggle.",
                        "Use the exact folder/file name as it appears in your resourcepacks folder.",
                        "Example: [\"MyPack\", \"AnotherPack.zip\", \"file/CustomPack\"]",
                        "Packs are toggled on/off as a group when you press the keybind."
                )
                .defineListAllowEmpty(
                        "resourcePacks",
                        Arrays.asList("ExamplePack", "AnotherPack.zip"),
                        obj -> obj instanceof String
                );

        SHOW_TOGGLE_MESSAGE = BUILDER
                .comment("Whether to show a chat message when resource packs are toggled.")
                .define("showToggleMessage", true);

        // Closes the "general" section before building, so both values live under it.
        BUILDER.pop();
        // SPEC is built only after both values are defined, so it covers both of them.
        SPEC = BUILDER.build();
    }

    public static List<String> getResourcePacks() {
        // Cast to List<String>, which matches the validator that accepts only String elements.
        return (List<String>) RESOURCE_PACKS.get();
    }

    public static boolean shouldShowMessage() {
        return SHOW_TOGGLE_MESSAGE.get();
    }
}
