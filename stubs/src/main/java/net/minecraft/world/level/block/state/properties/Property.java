// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.properties.Property.
package net.minecraft.world.level.block.state.properties;

/** A named block state property; the subclasses say which values it takes. */
public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) {
        this.name = name;
    }

    /** Whether the value is one this property takes. */
    public abstract boolean allows(T value);

    @Override
    public String toString() {
        return name;
    }
}
