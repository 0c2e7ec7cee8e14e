/*
 * On right-click, server-side, removes with reason KILLED every entity other than the user that
 * passes m_6084_ within a box around the player. Up to READOUT_LIMIT chat lines name what was
 * removed, with health for living entities, and then a count of the rest. A sound plays only when
 * something was removed. When nothing matches, the player gets a "no targets" message instead.
 */
package com.galletra.atgmod.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** Right-click removes every other entity within {@link #RADIUS} blocks, and lists what it removed. */
public class ItemTestStoneSword extends Item {

    /**
     * The search uses the player's bounding box grown by this much with m_82400_, a box rather
     * than a sphere, so entities near its corners can be farther than 40 blocks away.
     */
    private static final double RADIUS = 40.0;
    private static final int READOUT_LIMIT = 8;

    public ItemTestStoneSword() {
        super(new Properties().m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level.f_46443_) return InteractionResultHolder.m_19090_(stack);

        // The sword's user is spared.
        List<Entity> targets = level.m_6443_(Entity.class, player.m_20191_().m_82400_(RADIUS),
                entity -> entity != player && entity.m_6084_());

        if (targets.isEmpty()) {
            player.m_5661_(Component.m_237110_("item.atgmod.test_stone_sword.no_targets", (int) RADIUS)
                    .m_130940_(ChatFormatting.GRAY), false);
            return InteractionResultHolder.m_19090_(stack);
        }

        // Counts the lines sent so far. Removal goes on for every target past the limit.
        int listed = 0;
        for (Entity target : targets) {
            // Capture name and health before the removal.
            Component name = target.m_5446_();
            // Null for non-living entities, which picks the message key without health.
            String health = target instanceof LivingEntity living ? fmt(living.m_21223_()) : null;

            target.m_142687_(Entity.RemovalReason.KILLED);

            if (listed < READOUT_LIMIT) {
                listed++;
                MutableComponent line = health == null
                        ? Component.m_237110_("item.atgmod.test_stone_sword.removed_entity", name)
                        : Component.m_237110_("item.atgmod.test_stone_sword.removed", name, health);
                player.m_5661_(line.m_130940_(ChatFormatting.DARK_AQUA), false);
            }
        }

        // For example, 11 targets give 8 named lines and then a line reporting 3 more.
        if (targets.size() > listed) {
            player.m_5661_(Component.m_237110_("item.atgmod.test_stone_sword.more", targets.size() - listed)
                    .m_130940_(ChatFormatting.GRAY), false);
        }

        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12521_, SoundSource.PLAYERS, 1.0f, 0.8f);
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237110_("item.atgmod.test_stone_sword.tooltip", (int) RADIUS)
                .m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Rounds to one decimal: 19.96 becomes 199.6, rounds to 200, and is shown as "20.0".
     */
    private static String fmt(float value) {
        return String.valueOf(Math.round(value * 10) / 10.0f);
    }
}
