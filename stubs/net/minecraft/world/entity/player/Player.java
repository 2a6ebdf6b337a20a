// Stand-in for Minecraft's Player: what it is told is printed as its chat, "NAME> text" without § codes.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();

    public Player(Level level, String name) { super(level, name); }

    public Inventory m_150109_() { return inventory; }

    public void m_213846_(Component message) {
        System.out.println(m_7755_().getString() + "> " + message.getString().replaceAll("§.", ""));
    }

    public void m_5661_(Component message, boolean actionBar) { m_213846_(message); }
}
