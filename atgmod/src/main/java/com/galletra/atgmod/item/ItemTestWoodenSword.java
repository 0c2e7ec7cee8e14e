/*
 * Gives players a single-stack test item that, on use on the server, damages every living entity
 * other than the player within 40 blocks of the player's bounding box. Each target takes 10% of
 * its max health as generic damage. The first 8 hits are reported in chat with before and after
 * health, any further hits are summed in one line, and a sound plays at the player. The client
 * side returns straight away, and the tooltip shows the same radius and percentage.
 */
package com.galletra.atgmod.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Test-phase tool: right-click to hit every living entity in range for a fraction of its max health.
 */
public class ItemTestWoodenSword extends Item {

    private static final double RADIUS = 40;

    private static final float HEALTH_FRACTION = 0.10F;

    /**
     * Reporting more than this floods the chat a mob at a time.
     */
    private static final int READOUT_LIMIT = 8;

    public ItemTestWoodenSword() {
        super(new Properties().m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The held stack is returned unchanged on every path.
        ItemStack stack = player.m_21120_(hand);
        if (level.f_46443_) {
            return InteractionResultHolder.m_19090_(stack);
        }

        // The box is the player's box grown 40 on each axis. The filter leaves out the user and
        // any entity that is no longer alive.
        List<LivingEntity> targets = level.m_6443_(LivingEntity.class,
                player.m_20191_().m_82400_(RADIUS),
                entity -> entity != player && entity.m_6084_());

        if (targets.isEmpty()) {
            player.m_5661_(Component.m_237110_("item.atgmod.test_wooden_sword.no_targets",
                    new Object[]{(int) RADIUS}).m_130940_(ChatFormatting.GRAY), false);
            return InteractionResultHolder.m_19090_(stack);
        }

        int listed = 0;
        for (LivingEntity target : targets) {
            // Health is read before the hit so the chat line can show before and after values.
            float health = target.m_21223_();
            // For example, a max health of 20 gives 2.0 damage, whatever the current health is.
            float damage = target.m_21233_() * HEALTH_FRACTION;
            /*
             * Clear the invulnerability timer so the hit always lands.
             */
            target.f_19802_ = 0;
            target.m_6469_(level.m_269111_().m_269341_(), damage);
            // With 12 targets, 8 lines are sent, and then the summary line below reports 4 more.
            if (listed < READOUT_LIMIT) {
                listed++;
                player.m_5661_(Component.m_237110_("item.atgmod.test_wooden_sword.hit",
                                target.m_5446_(), fmt(health), fmt(target.m_21223_()), fmt(target.m_21233_()))
                        .m_130940_(ChatFormatting.DARK_RED), false);
            }
        }
        if (targets.size() > listed) {
            player.m_5661_(Component.m_237110_("item.atgmod.test_wooden_sword.more", targets.size() - listed)
                    .m_130940_(ChatFormatting.GRAY), false);
        }
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12521_, SoundSource.PLAYERS, 1.0F, 1.6F);
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // (int)(0.10F * 100) gives 10, so the tooltip shows a whole-number percentage.
        tooltip.add(Component.m_237110_("item.atgmod.test_wooden_sword.tooltip",
                (int) RADIUS, (int) (HEALTH_FRACTION * 100)).m_130940_(ChatFormatting.GRAY));
    }

    private static String fmt(float value) {
        // Rounds to one decimal place, for example 12.345 becomes 123 tenths and prints as 12.3.
        return String.valueOf(Math.round(value * 10) / 10F);
    }
}
