// Stand-in for Forge 1.20.1's net.minecraftforge.forgespi.language.IModInfo.
package net.minecraftforge.forgespi.language;

/** A mod's entry in its META-INF/mods.toml. */
public interface IModInfo {
    String getModId();

    /** The version from mods.toml (Forge hands back an ArtifactVersion; its toString is this text). */
    String getVersion();
}
