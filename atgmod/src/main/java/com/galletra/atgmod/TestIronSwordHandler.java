package com.galletra.atgmod;

import com.galletra.atgmod.item.ItemTestIronSword;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Cancels attacks made with the test iron sword and runs the sword's own strike instead. */
public final class TestIronSwordHandler {
    private TestIronSwordHandler() {
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (event.getEntity().m_9236_().f_46443_) {
            return;
        }
        // Only attacks whose source m_7640_ is a player are handled.
        if (!(event.getSource().m_7640_() instanceof Player player)) {
            return;
        }
        // Only the stack from m_21205_ counts; a test sword held any other way is not matched.
        if (!player.m_21205_().m_150930_(AtgItems.TEST_IRON_SWORD.get())) {
            return;
        }
        // The hit is ours: cancel the vanilla attack and apply the sword's strike instead.
        event.setCanceled(true);
        // The target is passed first and the attacking player second.
        ItemTestIronSword.strike(event.getEntity(), player);
    }
}
