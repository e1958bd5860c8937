// Stand-in for the Minecraft client: a resource pack, known by its id.
package net.minecraft.server.packs.repository;

public class Pack {
    private final String id;

    Pack(String id) {
        this.id = id;
    }

    public String m_10446_() {
        return id;
    }
}
