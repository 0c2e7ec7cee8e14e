// Stand-in for Minecraft 1.20.1's net.minecraft.world.damagesource.DamageType.
package net.minecraft.world.damagesource;

/** A kind of damage, as a data pack defines it: its message id and exhaustion. */
public final class DamageType {
    private final String msgId;
    private final float exhaustion;

    public DamageType(String msgId, float exhaustion) {
        this.msgId = msgId;
        this.exhaustion = exhaustion;
    }

    @Override
    public String toString() {
        return "DamageType[" + msgId + ", exhaustion " + exhaustion + "]";
    }
}
