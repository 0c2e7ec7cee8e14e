/*
 * An item, one per stack, tied to one ArenaTheme, that asks ArenaManager to start an arena of that
 * theme at the clicked block. Work happens only server-side, with a player, on the top face. Any
 * result other than STARTED is shown through the result's messageKey and leaves the item free to
 * use again. A successful start puts the item on a 100-tick cooldown and reports the arena
 * diameter. The tooltip shows the diameter, the wall height and the theme's name.
 */
package com.galletra.atgmod.item;

import com.galletra.atgmod.arena.ArenaBuilder;
import com.galletra.atgmod.arena.ArenaManager;
import com.galletra.atgmod.arena.ArenaTheme;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Starts an arena of its {@link com.galletra.atgmod.arena.ArenaTheme theme} when used on the top face
 * of a block.
 */
public class ItemArenaWand extends Item {

    /**
     * The cooldown is applied only after a successful start, so failed attempts can be retried at
     * once.
     */
    private static final int COOLDOWN_TICKS = 100;

    private final ArenaTheme theme;

    public ItemArenaWand(ArenaTheme theme) {
        super(new Properties().m_41487_(1));
        this.theme = theme;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        // On the client, or with no player, it returns SUCCESS without doing anything.
        if (level.m_5776_() || player == null) return InteractionResult.SUCCESS;

        // Only the top face is accepted.
        if (context.m_43719_() != Direction.UP) {
            player.m_5661_(Component.m_237115_("item.atgmod.arena_wand.face"), true);
            return InteractionResult.SUCCESS;
        }

        if (level instanceof ServerLevel server) {
            // The clicked block position itself is passed, not the space above it.
            ArenaManager.Result result = ArenaManager.start(server, context.m_8083_(), theme);
            if (result != ArenaManager.Result.STARTED) {
                player.m_5661_(Component.m_237115_(result.messageKey()), true);
                return InteractionResult.SUCCESS;
            }
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
            // The diameter is twice the inner radius: for example, radius 12 is reported as 24.
            player.m_5661_(Component.m_237110_("item.atgmod.arena_wand.started", ArenaBuilder.innerRadius(theme) * 2), true);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The wall height shown is at least 2, so a theme with wallHeight 0 or 1 displays 2.
        tooltip.add(Component.m_237110_("item.atgmod.arena_wand.tooltip",
                ArenaBuilder.innerRadius(theme) * 2, Math.max(2, theme.wallHeight()),
                Component.m_237115_("item.atgmod.arena_wand.theme." + theme.id())).m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.atgmod.arena_wand.note").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
