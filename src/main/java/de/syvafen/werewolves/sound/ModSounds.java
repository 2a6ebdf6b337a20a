/*
 * Declares the mod's sound events in a deferred register keyed to the "werewolves" namespace.
 */
package de.syvafen.werewolves.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "werewolves");
    /**
     * HOWL holds no sound until registration has run, so its get() must not be called earlier.
     */
    public static final RegistryObject<SoundEvent> HOWL = SOUND_EVENTS.register("howl", () ->
            SoundEvent.m_262824_(new ResourceLocation("werewolves", "howl")));

}
