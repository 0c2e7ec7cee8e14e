// Stand-in for Minecraft 1.20.1's net.minecraft.world.damagesource.DamageType.
package net.minecraft.world.damagesource;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A kind of damage, as a data pack defines it: its message id (for death messages) and exhaustion. */
public final class DamageType {
    private static final Pattern FIELD = Pattern.compile("\"(message_id|scaling|exhaustion)\"\\s*:\\s*\"?([^\",}\\s]*)");
    private final String msgId;
    private final float exhaustion;

    public DamageType(String msgId, float exhaustion) {
        this.msgId = msgId;
        this.exhaustion = exhaustion;
    }

    /** Reads a damage type file, which needs message_id, scaling and exhaustion, as the type's codec does. */
    public static DamageType fromJson(String json) {
        String msgId = null, scaling = null, exhaustion = null;
        for (Matcher m = FIELD.matcher(json); m.find(); ) {
            switch (m.group(1)) {
                case "message_id" -> msgId = m.group(2);
                case "scaling" -> scaling = m.group(2);
                default -> exhaustion = m.group(2);
            }
        }
        if (msgId == null || scaling == null || exhaustion == null) throw new IllegalStateException("Not a damage type: " + json);
        return new DamageType(msgId, Float.parseFloat(exhaustion));
    }

    /** msgId */
    public String msgId() {
        return msgId;
    }

    @Override
    public String toString() {
        return "DamageType[" + msgId + ", exhaustion " + exhaustion + "]";
    }
}
