// Stand-in for Minecraft 1.20.1's net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** The vanilla sounds the mod plays. */
public final class SoundEvents {
    private SoundEvents() {}

    /** BEACON_ACTIVATE */
    public static final SoundEvent f_11736_ = register("block.beacon.activate");
    /** BEACON_POWER_SELECT */
    public static final SoundEvent f_11739_ = register("block.beacon.power_select");
    /** ELYTRA_FLYING */
    public static final SoundEvent f_11886_ = register("item.elytra.flying");
    /** GENERIC_EXPLODE */
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    /** WITHER_BREAK_BLOCK */
    public static final SoundEvent f_12521_ = register("entity.wither.break_block");

    /**
     * In this stub the event is only created, unlike Minecraft, whose SoundEvents also registers
     * each event in the sound event registry.
     */
    private static SoundEvent register(String path) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
    }
}
