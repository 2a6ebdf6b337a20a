/*
 * Attaches the werewolf player data to an entity as a Forge capability and saves it in the
 * entity's NBT. Each provider owns one PlayerCapability and hands it out through a single
 * LazyOptional that is shared by every lookup. serializeNBT and deserializeNBT delegate to the
 * data's own save and load methods, so PlayerCapability decides the tag layout.
 */
package de.syvafen.werewolves.core;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Gives each player one PlayerCapability and saves it with the player.
 */
public class PlayerCapabilityProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    /**
     * The anonymous CapabilityToken subclass keeps the generic type, which lets Forge resolve the
     * capability by type.
     */
    public static final Capability<PlayerCapability> PLAYER_DATA = CapabilityManager.get(new CapabilityToken<>() {});

    private final PlayerCapability data = new PlayerCapability();
    private final LazyOptional<PlayerCapability> optional = LazyOptional.of(() -> data);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // The side is ignored. Any other capability gets an empty optional, so callers' ifPresent
        // blocks simply do not run.
        return cap == PLAYER_DATA ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        data.saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Loads into the existing object, so the optional already handed out keeps pointing at the
        // loaded data.
        data.loadNBTData(nbt);
    }
}
