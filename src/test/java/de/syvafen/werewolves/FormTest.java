/*
 * Exercises wolf form through the host's keys and packets. Covered are who may transform, the swap
 * between helmet and pelt, the server's 500 ms limit on transform packets, howling and the
 * cooldown the keys share, and each rank's effects and max health. It also checks that rank and
 * form survive respawn and rejoin, and how the eye glow and werewolf layers render. Every test
 * first resets Me with Game.me, which respawns it without effects or a server cooldown.
 */
package de.syvafen.werewolves;

import static de.syvafen.werewolves.Game.count;
import static de.syvafen.werewolves.Game.me;
import static de.syvafen.werewolves.Game.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syvafen.werewolves.core.Messages;
import de.syvafen.werewolves.networking.PacketTransform;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import java.util.List;

import org.junit.jupiter.api.Test;

class FormTest {
    @Test
    void vTurnsOnlyAWerewolfWithThePeltKeepingTheHelmetAndBackWithoutEffects() {
        me("human", false);
        assertTrue(run("press V", "tick 11").contains("Me> [Sistem] Henüz bir kurt adam değilsin!"));
        // Me is an op, so it can give itself a werewolf rank directly.
        run("Me /tw setrank Me OMEGA");
        Player me = Minecraft.m_91087_().server.byName("Me");
        ItemStack helmet = new ItemStack(new Item(new Item.Properties()));
        // The helmet is put on the server entity directly, so the transform has to move it aside
        // for the pelt.
        me.m_8061_(EquipmentSlot.HEAD, helmet);
        // V is pressed twice with no tick between. The second press falls within the cooldown, so
        // only one "Kurt Formu" line appears.
        String on = run("press V", "press V", "tick", "status Me", "render Me");
        // After transforming, the inventory holds exactly the old helmet, not a copy and nothing
        // else.
        assertEquals(List.of(helmet), me.m_150109_().items);
        assertEquals(1, count(on, "Me> Kurt Formu"), on);
        assertTrue(on.contains("Me> Kurt Formu: Aktif"), on);
        // An Omega in wolf form has 24.0 max health, against the 20.0 checked after turning back.
        assertTrue(on.contains("Me max health 24.0"), on);
        assertTrue(on.contains("Me head werewolves:werewolf_pelt {binding_curse=1} {Unbreakable=true}"), on);
        assertTrue(on.contains("draw head entity_translucent"), on);
        // Ten ticks pass the cooldown before V turns Me back. The head slot is then empty because
        // the helmet stays in the inventory, and the layers draw nothing.
        String off = run("tick 10", "press V", "tick", "status Me", "render Me");
        assertTrue(off.contains("Me> Kurt Formu: Pasif\nMe max health 20.0\nMe head empty\nlayer EyeGlowLayer\nlayer WerewolfLayer\n"), off);
    }

    @Test
    void theServerTakesOneTransformIn500Ms() {
        me("beta", false);
        // The two packets are sent back to back without going through a key, so only the server's
        // own 500 ms limit can drop the second.
        String out = Game.capture(() -> {
            Messages.sendToServer(new PacketTransform());
            Messages.sendToServer(new PacketTransform());
        });
        assertEquals("Me> Kurt Formu: Aktif\n", out);
    }

    @Test
    void hHowlsOnlyWhenTransformedAndKeysShareOneCooldown() {
        me("beta", false);
        assertFalse(run("press H", "tick 11").contains("sound"));
        // H pressed right after V falls within the cooldown V started and plays nothing, as the
        // expected start of the output shows. G after 11 ticks finds no target, and H after 11
        // more ticks is the one howl.
        String out = run("look Me nothing", "press V", "press H", "tick 11", "press G", "tick 11", "press H");
        assertTrue(out.startsWith("Me> Kurt Formu: Aktif\nMe> [Sistem] Isırmak/Felç"), out);
        // Me joined first, so the host placed it at x 0.0 and y 64.0.
        assertEquals(1, count(out, "sound werewolves:howl at 0.0 64.0 0.0"), out);
    }

    @Test
    void aTransformedWerewolfGetsItsRanksEffectsAndMaxHealth() {
        // Columns: rank, max health, then the printed levels (amplifier plus one) of resistance,
        // strength and regeneration.
        String[][] ranks = {{"alpha", "32.0", "3", "3", "3"}, {"beta", "24.0", "2", "1", "2"}, {"omega", "24.0", "1", "2", "2"},
                {"chimera", "24.0", "1", "1", "1"}, {"kanima", "30.0", "3", "2", "4"}};
        for (String[] rank : ranks) {
            me(rank[0], true);
            // One tick lets the mod apply the rank's effects before status reads them.
            String out = run("tick", "status Me");
            for (String line : new String[] {"max health " + rank[1], "effect night_vision 1 ", "effect resistance " + rank[2] + " ",
                    "effect strength " + rank[3] + " ", "effect regeneration " + rank[4] + " "}) {
                assertTrue(out.contains("Me " + line), rank[0] + ": " + out);
            }
        }
    }

    @Test
    void rankAndFormSurviveRespawnAndRejoin() {
        me("kanima", true);
        // kill clones the player through a respawn, and rejoin restores it from saved capability
        // data. Both times Me is still a transformed KANIMA.
        String out = run("kill Nobody Me", "Me /tw rank", "rejoin Me", "Me /tw rank");
        assertEquals(2, count(out, "Me> Mevcut Rankın: KANIMA\nMe> Durum: DÖNÜŞMÜŞ"), out);
        Player me = Minecraft.m_91087_().server.byName("Me");
        ItemStack helmet = new ItemStack(new Item(new Item.Properties()));
        me.m_8061_(EquipmentSlot.HEAD, helmet);
        // Turning back must leave a head item that is not the pelt where it is.
        run("tick 11", "press V");
        assertEquals(helmet, me.m_6844_(EquipmentSlot.HEAD));
    }

    @Test
    void eyesGlowInTheRankColourOverTheWerewolfSkinUnlessInvisible() {
        me("beta", false);
        String out = run("press V", "tick 11", "render Me");
        // The eye layer draws with light f000f0, brighter than the host's f00000, so the glow does
        // not depend on world light. It is scaled 1.035, just over the skin, while the werewolf
        // parts use 1.15 and 1.1.
        assertTrue(out.contains("layer EyeGlowLayer\n"
                + "draw head entity_translucent minecraft:textures/misc/white.png rgba 1.0 1.0 0.0 0.5 light f000f0 scale 1.035\n"
                + "draw hat entity_translucent minecraft:textures/misc/white.png rgba 1.0 1.0 0.0 0.5 light f000f0 scale 1.035\n"
                + "layer WerewolfLayer\n"
                + "draw head entity_cutout_no_cull werewolves:textures/entity/werewolf_skin.png rgba 1.0 1.0 1.0 1.0 light f00000 scale 1.15\n"
                + "draw right_arm entity_cutout_no_cull werewolves:textures/entity/werewolf_skin.png rgba 1.0 1.0 1.0 1.0 light f00000 scale 1.1\n"
                + "draw left_arm entity_cutout_no_cull werewolves:textures/entity/werewolf_skin.png rgba 1.0 1.0 1.0 1.0 light f00000 scale 1.1\n"), out);
        // invisible is reset in finally so that later tests render a visible player.
        Minecraft.m_91087_().f_91074_.invisible = true;
        try {
            out = run("render Me");
        } finally {
            Minecraft.m_91087_().f_91074_.invisible = false;
        }
        // Both layers are still listed, but the eye layer draws nothing, while the werewolf layer
        // still draws the head.
        assertTrue(out.startsWith("layer EyeGlowLayer\nlayer WerewolfLayer\ndraw head"), out);
    }
}
