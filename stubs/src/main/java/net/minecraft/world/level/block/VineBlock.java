// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.VineBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** A vine, clinging to any of its faces. */
public class VineBlock extends Block {
    /** UP */
    public static final BooleanProperty f_57833_ = BooleanProperty.m_61465_("up");
    /** NORTH */
    public static final BooleanProperty f_57834_ = BooleanProperty.m_61465_("north");
    /** EAST */
    public static final BooleanProperty f_57835_ = BooleanProperty.m_61465_("east");
    /** SOUTH */
    public static final BooleanProperty f_57836_ = BooleanProperty.m_61465_("south");
    /** WEST */
    public static final BooleanProperty f_57837_ = BooleanProperty.m_61465_("west");

    /**
     * Unlike the game's vine, this stub has only this constructor: no spreading, shape or survival
     * checks.
     */
    public VineBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_57833_, false).m_61124_(f_57834_, false).m_61124_(f_57835_, false)
                .m_61124_(f_57836_, false).m_61124_(f_57837_, false));
    }
}
