// Stand-in for Minecraft's Entity, with the capabilities and persistent data that Forge adds to it.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public class Entity {
    private final Level level;
    private final String name;
    private final UUID uuid;
    private final CompoundTag persistentData = new CompoundTag();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    public double x, y, z;
    public boolean invisible;
    /** Whom this entity looks at, and how far away that one stands. */
    public UUID lookAt;
    public double lookDistance;
    /** False once the entity is removed, as Forge invalidates its capabilities then. */
    private boolean capabilitiesValid = true;

    public Entity(Level level, String name) {
        this.level = level;
        this.name = name;
        // The UUID comes from the name, so equal names give equal UUIDs, whereas Minecraft gives
        // each entity a random one.
        this.uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.capabilities;
    }

    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public Component m_7755_() { return Component.m_237113_(name); }
    public boolean m_20145_() { return invisible; }
    public boolean m_5833_() { return false; }
    /**
     * Always true here, while Minecraft's Entity returns false and living entities only while not
     * removed.
     */
    public boolean m_6087_() { return true; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public CompoundTag getPersistentData() { return persistentData; }

    public void invalidateCaps() { capabilitiesValid = false; }
    public void reviveCaps() { capabilitiesValid = true; }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        if (!capabilitiesValid) return LazyOptional.empty();
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(capability, null);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    @SuppressWarnings("unchecked")
    public CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> saved) tag.m_128365_(key.toString(), ((INBTSerializable<CompoundTag>) saved).serializeNBT());
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void deserializeCaps(CompoundTag tag) {
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> saved) ((INBTSerializable<CompoundTag>) saved).deserializeNBT(tag.m_128469_(key.toString()));
        });
    }
}
