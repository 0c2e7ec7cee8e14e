package com.galletra.atgmod.item;

import com.galletra.atgmod.AtgMod;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * The arena's tool for measuring damage.
 *
 * <p>It does not read the attack damage attribute. Each strike takes the same fraction of the
 * target's max health.
 */
public class ItemTestIronSword extends Item {
    /**
     * Five swings only when starting at full health. At 60% health three swings reach zero.
     */
    public static final float HEALTH_FRACTION = 0.20f; // 5 swings to shave 100% hp off a mob

    /**
     * Names the synced health accessor may have, tried in order.
     */
    private static final String[] HEALTH_FIELD_NAMES = {"DATA_HEALTH_ID", "f_20961_"};

    /**
     * The flag is set before probing, so a failed lookup is cached as null. The error is logged
     * once and never retried.
     */
    private static boolean accessorLookedUp = false;
    private static EntityDataAccessor<Float> accessor = null;

    public ItemTestIronSword() {
        super(new Properties().m_41487_(1));
        // Probe on first construction so a missing accessor is reported at startup, not the first
        // time a player swings.
        healthAccessor();
    }

    /**
     * Takes {@code HEALTH_FRACTION} of {@code target}'s max hp, in our own arithmetic, and reports
     * the result. Writes the synced value directly when the accessor is available.
     */
    public static void strike(LivingEntity target, Player attacker) {
        float hpBefore = target.m_21223_();
        float maxHp = target.m_21233_();

        // A fixed share of max health, never below zero.
        float newHp = Math.max(hpBefore - maxHp * HEALTH_FRACTION, 0);

        EntityDataAccessor<Float> field = healthAccessor();
        if (field != null) {
            // Clamped to max: the accessor write does not run through setHealth.
            target.m_20088_().m_135381_(field, Math.min(newHp, maxHp));
        } else {
            target.m_21153_(Math.min(newHp, maxHp));
        }
        // Read back rather than computed, so the readout shows what actually stuck, even if the
        // target resisted the write.
        float hpAfter = target.m_21223_();

        // Restart their invulnerability window so back-to-back swings all register.
        target.f_19802_ = 0;

        // Neither write is a damage call, so death is handled here with a source tied to the
        // attacker.
        if (target.m_21224_()) {
            target.m_6667_(target.m_9236_().m_269111_().m_269075_(attacker));
        }

        attacker.m_5661_(
                Component.m_237110_("item.atgmod.test_iron_sword.hit", target.m_5446_(),
                        fmt(hpBefore), fmt(hpAfter), (int) (HEALTH_FRACTION * 100))
                        .m_130940_(hpAfter < hpBefore ? ChatFormatting.DARK_RED : ChatFormatting.GOLD),
                false);
    }

    /**
     * Looks up the synced-health accessor once, caches it, and logs which name it was found under.
     */
    private static EntityDataAccessor<Float> healthAccessor() {
        if (accessorLookedUp) return accessor;
        accessorLookedUp = true;

        for (String name : HEALTH_FIELD_NAMES) {
            try {
                Field field = LivingEntity.class.getDeclaredField(name);
                field.setAccessible(true);
                // The field is static, hence the null receiver.
                Object value = field.get(null);
                if (value instanceof EntityDataAccessor<?> found) {
                    @SuppressWarnings("unchecked")
                    EntityDataAccessor<Float> typed = (EntityDataAccessor<Float>) found;
                    accessor = typed;
                    AtgMod.LOGGER.info("[atgmod] test iron sword: health accessor found as '{}'", name);
                    return accessor;
                }
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // Next candidate.
            }
        }

        AtgMod.LOGGER.error("[atgmod] test iron sword: no health accessor under {} — falling back to setHealth,"
                + " which the targets this tool exists to measure will resist", String.join(" / ", HEALTH_FIELD_NAMES));
        return null;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237110_("item.atgmod.test_iron_sword.tooltip", (int) (HEALTH_FRACTION * 100))
                .m_130940_(ChatFormatting.GRAY));
    }

    private static String fmt(float value) {
        // One decimal place: 12.345 becomes 12.3.
        return String.valueOf(Math.round(value * 10) / 10.0f);
    }
}
