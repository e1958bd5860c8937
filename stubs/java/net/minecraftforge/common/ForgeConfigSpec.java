// Stand-in for Forge: a config's keys with their defaults and comments, kept in a TOML file through NightConfig.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private CommentedFileConfig config;

    private ForgeConfigSpec(Builder builder) {
        values = builder.values;
        sectionComments = builder.sectionComments;
    }

    /**
     * Reads the file; a missing key or one of the wrong type gets its default, and a list loses the
     * elements that fail its validator. Then writes the corrected file back with the comments.
     */
    public void load(Path file) {
        // Here the spec opens, corrects and saves the file itself, where Forge's config tracker
        // opens the file and hands it to the spec.
        config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        config.load();
        for (ConfigValue<?> value : values) {
            Object current = config.get(value.path);
            if (!value.type.isInstance(current)) current = value.defaultValue;
            else if (value.elementValidator != null)
                current = new ArrayList<>(((List<?>) current).stream().filter(value.elementValidator).toList());
            config.set(value.path, current);
            config.setComment(value.path, value.comment);
        }
        sectionComments.forEach(config::setComment);
        save();
    }

    public void save() {
        config.save();
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            currentPath.add(name);
            sectionComments.put(List.copyOf(currentPath), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                Predicate<Object> elementValidator) {
            return new ConfigValue<>(this, path, List.class, defaultValue, elementValidator);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(this, path, defaultValue);
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(this);
            for (ConfigValue<?> value : values) value.spec = spec;
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final String comment;
        private final Class<?> type;
        private final Object defaultValue;
        private final Predicate<Object> elementValidator;
        private ForgeConfigSpec spec;

        private ConfigValue(Builder builder, String key, Class<?> type, Object defaultValue,
                Predicate<Object> elementValidator) {
            List<String> path = new ArrayList<>(builder.currentPath);
            path.add(key);
            this.path = List.copyOf(path);
            comment = builder.comment;
            builder.comment = null;
            this.type = type;
            this.defaultValue = defaultValue;
            this.elementValidator = elementValidator;
            builder.values.add(this);
        }

        @SuppressWarnings("unchecked")
        public T get() {
            // Reads the loaded config on every call with no cache and no check; Forge caches the
            // value and throws if the config is not yet loaded.
            return (T) spec.config.get(path);
        }

        public void set(T value) {
            spec.config.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        private BooleanValue(Builder builder, String key, boolean defaultValue) {
            super(builder, key, Boolean.class, defaultValue, null);
        }
    }
}
