// Stand-in for Minecraft 1.20.1's net.minecraft.util.Mth.
package net.minecraft.util;

/** The math helpers the mod calls; sin and cos are exact rather than table look-ups. */
public final class Mth {
    private Mth() {}

    /** sin */
    public static float m_14031_(float value) { return (float) Math.sin(value); }

    /** cos */
    public static float m_14089_(float value) { return (float) Math.cos(value); }

    /** sqrt */
    public static float m_14116_(float value) { return (float) Math.sqrt(value); }

    /** floor */
    public static int m_14107_(double value) { return (int) Math.floor(value); }

    /** ceil */
    public static int m_14165_(double value) { return (int) Math.ceil(value); }

    /** clamp (int) */
    public static int m_14045_(int value, int min, int max) { return Math.min(Math.max(value, min), max); }

    /** clamp (float) */
    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    /** clamp (double) */
    public static double m_14008_(double value, double min, double max) { return value < min ? min : Math.min(value, max); }

    /** atan2 */
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

    /** lerp (float) */
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    /** lerp (double) */
    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }

    /** rotLerp: lerps degrees the short way round. */
    public static float m_14189_(float delta, float start, float end) {
        return start + delta * wrapDegrees(end - start);
    }

    private static float wrapDegrees(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
}
