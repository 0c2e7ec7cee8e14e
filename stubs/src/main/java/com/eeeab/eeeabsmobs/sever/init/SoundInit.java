// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.sever.init.SoundInit.
package com.eeeab.eeeabsmobs.sever.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** EEEAB's sounds the mod plays, registered as eeeabsmobs:NAME. */
public final class SoundInit {
    private SoundInit() {
    }

    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "eeeabsmobs");

    public static final RegistryObject<SoundEvent> CHAINSWORD_HIT_CUT = sound("chainsword_hit_cut");
    public static final RegistryObject<SoundEvent> CORPSE_HURT = sound("corpse_hurt");
    public static final RegistryObject<SoundEvent> CORPSE_WARLOCK_TEAR = sound("corpse_warlock_tear");
    public static final RegistryObject<SoundEvent> DOOMBOLTAXE_HIT_GROUND = sound("doomboltaxe_hit_ground");
    public static final RegistryObject<SoundEvent> DOOMBOLTAXE_THUNDER = sound("doomboltaxe_thunder");
    public static final RegistryObject<SoundEvent> GIANT_AXE_HIT = sound("giant_axe_hit");
    public static final RegistryObject<SoundEvent> IMMORTAL_ACCUMULATING = sound("immortal_accumulating");
    public static final RegistryObject<SoundEvent> IMMORTAL_ACCUMULATING_END = sound("immortal_accumulating_end");
    public static final RegistryObject<SoundEvent> IMMORTAL_ATTACK = sound("immortal_attack");
    public static final RegistryObject<SoundEvent> IMMORTAL_SHAKE_GROUND = sound("immortal_shake_ground");
    public static final RegistryObject<SoundEvent> IMMORTAL_STONE_CRACK = sound("immortal_stone_crack");
    public static final RegistryObject<SoundEvent> IMMORTAL_SUBSONIC = sound("immortal_subsonic");
    public static final RegistryObject<SoundEvent> MAGIC_MATRIX_OPEN = sound("magic_matrix_open");
    public static final RegistryObject<SoundEvent> NAMELESS_GUARDIAN_ACCUMULATING = sound("nameless_guardian_accumulating");
    public static final RegistryObject<SoundEvent> NAMELESS_GUARDIAN_ACCUMULATING_END = sound("nameless_guardian_accumulating_end");
    public static final RegistryObject<SoundEvent> NAMELESS_GUARDIAN_MADNESS = sound("nameless_guardian_madness");
    public static final RegistryObject<SoundEvent> NAMELESS_GUARDIAN_WHOOSH = sound("nameless_guardian_whoosh");
    public static final RegistryObject<SoundEvent> REALM_WARDEN_WHOOSH = sound("realm_warden_whoosh");
    public static final RegistryObject<SoundEvent> SURGE = sound("surge");

    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("eeeabsmobs", name)));
    }
}
