package de.syvafen.werewolves;

import de.syvafen.werewolves.core.Messages;
import de.syvafen.werewolves.core.ModEvents;
import de.syvafen.werewolves.core.events.WerewolfEvents;
import de.syvafen.werewolves.core.init.ModItems;
import de.syvafen.werewolves.sound.ModSounds;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Registers on load; sound registration and message setup are each wrapped so a failure is logged
 * and the rest of the mod still loads.
 */
@Mod("werewolves")
public class Werewolves {
    public static final String MODID = "werewolves";
    private static final Logger LOGGER = LogManager.getLogger();

    public Werewolves() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // --- SES SİSTEMLERİNİ BAĞLIYORUZ ---
        // Kayıt sırasında hata olursa sadece loglanır.
        try {
            // The deferred register must be attached to the mod bus in the constructor, before
            // registry events fire, or the sounds and the pelt never register.
            ModSounds.SOUND_EVENTS.register(bus);
            ModItems.ITEMS.register(bus);
        } catch (Exception e) {
            LOGGER.error("Ses dosyaları yüklenemedi!");
        }

        bus.addListener(this::setup);

        // EventBus Kayıtları
        MinecraftForge.EVENT_BUS.register(this);
        // Passing a class registers only its static @SubscribeEvent methods; passing an instance
        // registers its instance methods.
        MinecraftForge.EVENT_BUS.register(ModEvents.class);
        MinecraftForge.EVENT_BUS.register(WerewolfEvents.class);
    }

    private void setup(final FMLCommonSetupEvent event) {
        // enqueueWork runs the registration on the main thread after parallel common setup.
        event.enqueueWork(() -> {
            try {
                Messages.register();
            } catch (Exception e) {
                LOGGER.error("Mesaj sistemi yüklenemedi!");
            }
        });
    }
}
