// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.properties.BooleanProperty.
package net.minecraft.world.level.block.state.properties;

/** A true/false property. */
public class BooleanProperty extends Property<Boolean> {
    /**
     * Unlike the game's class, keeps no possible-values list.
     */
    private BooleanProperty(String name) {
        super(name);
    }

    /** create */
    public static BooleanProperty m_61465_(String name) {
        return new BooleanProperty(name);
    }

    @Override
    public boolean allows(Boolean value) {
        return value != null;
    }
}
