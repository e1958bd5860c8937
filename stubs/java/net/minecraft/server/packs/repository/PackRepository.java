// Stand-in for the Minecraft client: the built-in packs and those in the resourcepacks folder, and the selection.
package net.minecraft.server.packs.repository;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class PackRepository {
    private final Path folder;
    private final Map<String, Pack> available = new LinkedHashMap<>();
    private List<String> selected = new ArrayList<>(List.of("vanilla", "mod_resources"));

    public PackRepository(Path folder) {
        this.folder = folder;
        m_10506_();
    }

    public void m_10506_() {
        available.clear();
        for (String id : List.of("vanilla", "mod_resources", "programmer_art", "high_contrast"))
            available.put(id, new Pack(id));
        if (!Files.isDirectory(folder)) return;
        try (Stream<Path> files = Files.list(folder).sorted()) {
            files.filter(f -> Files.isRegularFile(f.resolve("pack.mcmeta")) || f.toString().endsWith(".zip"))
                    .map(f -> "file/" + f.getFileName())
                    .forEach(id -> available.put(id, new Pack(id)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Collection<Pack> m_10519_() {
        return available.values();
    }

    public Collection<String> m_10523_() {
        return selected;
    }

    public void m_10509_(Collection<String> ids) {
        // Ids with no available pack are dropped and the rest keep the given order; the real
        // repository also adds its required packs.
        selected = new ArrayList<>(ids.stream().filter(available::containsKey).toList());
    }
}
