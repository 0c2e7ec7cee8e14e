// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.properties.IntegerProperty.
package net.minecraft.world.level.block.state.properties;

/** A whole-number property from min to max. */
public class IntegerProperty extends Property<Integer> {
    private final int min;
    private final int max;

    private IntegerProperty(String name, int min, int max) {
        super(name);
        this.min = min;
        this.max = max;
    }

    /** create */
    public static IntegerProperty m_61631_(String name, int min, int max) {
        // Unlike the game, accepts min below 0 or max at most min.
        return new IntegerProperty(name, min, max);
    }

    @Override
    public boolean allows(Integer value) {
        return value != null && value >= min && value <= max;
    }
}
