// The stand-in host: plays the Minecraft client, its integrated server and Forge's mod loader, so the mod
// can be started and used here. It names none of the mod's classes: it reaches the mod only through the
// events, keys, commands and renderers, as Forge joins them. One action a line on standard input.
package host;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class Host {
    /** Daylight in the open: sky light 15, block light 0. */
    private static final int LIGHT = 15 << 20;
    private static final Minecraft CLIENT = Minecraft.m_91087_();
    private static final Level SERVER = new Level(false);
    private static final Set<String> OPS = new HashSet<>();
    private static final List<KeyMapping> CONTROLS = new ArrayList<>();
    private static final Map<String, PlayerRenderer> SKINS = new LinkedHashMap<>();
    private static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    private static boolean started;

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) action(line);
    }

    /** Loads the mod found beside META-INF/mods.toml as Forge does, once, and prints what it registered. */
    public static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        CLIENT.server = SERVER;
        CLIENT.f_91073_ = new ClientLevel();
        Path root = Path.of(Host.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Host.class.getClassLoader()));
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Every annotated class is used. Forge would skip subscribers whose mod id or dist does
        // not match, but no such filter is applied here.
        for (Class<?> type : classes) if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        // Only the sound and item registries get a RegisterEvent here. Forge fires one for every
        // registry.
        modBus.post(new RegisterEvent(ForgeRegistries.SOUND_EVENTS));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.work.forEach(Runnable::run);
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        modBus.post(keys);
        CONTROLS.addAll(keys.mappings);
        SKINS.put("default", new PlayerRenderer());
        SKINS.put("slim", new PlayerRenderer());
        modBus.post(new EntityRenderersEvent.AddLayers(SKINS));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));

        System.out.println("sounds " + ForgeRegistries.SOUND_EVENTS.entries.keySet());
        System.out.println("items " + ForgeRegistries.ITEMS.entries.keySet());
        System.out.println("channels " + NetworkRegistry.channels.keySet());
        for (KeyMapping key : CONTROLS) System.out.println("control " + key.name + " " + (char) key.key);
        SKINS.forEach((skin, renderer) -> System.out.println("skin " + skin + " layers "
                + renderer.layers.stream().map(layer -> layer.getClass().getSimpleName()).toList()));
        System.out.println("commands " + COMMANDS.root.children.keySet());
    }

    /** Does one action, as the table in the README says; what cannot be done gets a one-line answer. */
    public static void action(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "" -> {}
                case "join" -> join(words[1]);
                case "op" -> OPS.add(server(words[1]).m_7755_().getString());
                case "press" -> press(words[1]);
                case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "look" -> look(server(words[1]), words[2].equals("nothing") ? null : server(words[2]), words.length > 3 ? words[3] : "0");
                case "effect" -> server(words[1]).m_7292_(new MobEffectInstance(switch (words[2]) {
                    case "poison" -> MobEffects.f_19614_;
                    case "weakness" -> MobEffects.f_19613_;
                    default -> throw new IllegalArgumentException("unknown effect " + words[2]);
                }, 600, 0, false, true));
                case "kill" -> kill(server(words[1]), server(words[2]));
                case "rejoin" -> rejoin(server(words[1]));
                case "render" -> render(words[1]);
                case "status" -> status(server(words[1]));
                default -> {
                    if (words.length < 2 || !words[1].startsWith("/")) throw new IllegalArgumentException("unknown action " + words[0]);
                    command(server(words[0]), line.substring(line.indexOf('/') + 1));
                }
            }
        } catch (Exception e) {
            System.out.println("cannot do '" + line.trim() + "': " + e.getMessage());
        }
    }

    private static ServerPlayer server(String name) {
        if (SERVER.byName(name) instanceof ServerPlayer player) return player;
        throw new IllegalArgumentException("unknown player " + name);
    }

    private static void join(String name) {
        if (SERVER.byName(name) != null) throw new IllegalArgumentException(name + " is here already");
        ServerPlayer player = new ServerPlayer(SERVER, name);
        player.x = SERVER.players.size();
        player.y = 64;
        SERVER.players.add(player);
        joinClient(name);
        System.out.println(name + " joined");
    }

    /** Makes the client's copy of a player; the first to join is the client's own player. */
    private static void joinClient(String name) {
        ClientLevel level = CLIENT.f_91073_;
        level.players.remove(level.byName(name));
        boolean own = CLIENT.f_91074_ == null || CLIENT.f_91074_.m_7755_().getString().equals(name);
        AbstractClientPlayer copy = own ? new LocalPlayer(level, name) : new AbstractClientPlayer(level, name);
        if (own) CLIENT.f_91074_ = (LocalPlayer) copy;
        level.players.add(copy);
    }

    /** A new server entity for the player, where the old one stood; the old one is removed. */
    private static ServerPlayer replace(ServerPlayer old) {
        old.invalidateCaps();
        ServerPlayer player = new ServerPlayer(SERVER, old.m_7755_().getString());
        player.x = old.x;
        player.y = old.y;
        SERVER.players.set(SERVER.players.indexOf(old), player);
        return player;
    }

    private static void press(String key) {
        if (key.length() != 1) throw new IllegalArgumentException("unknown key " + key);
        for (KeyMapping mapping : CONTROLS) if (mapping.key == Character.toUpperCase(key.charAt(0))) mapping.click();
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
        // Exactly one client tick follows each press. In the game, client ticks run 20 times a
        // second, but here they come only from presses.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Game ticks of 50 ms each, for every player on both sides. */
    private static void tick(int count) throws InterruptedException {
        // Each tick only posts player tick events and ticks effects; no client or server tick
        // event is posted. The sleep keeps each tick at least 50 ms, so tick 11 spans at least 550
        // ms.
        for (int i = 0; i < count; i++) {
            long end = System.currentTimeMillis() + 50;
            for (Level level : List.of(SERVER, CLIENT.f_91073_)) {
                for (Player player : List.copyOf(level.players)) {
                    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                    player.tickEffects();
                    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
                }
            }
            Thread.sleep(Math.max(0, end - System.currentTimeMillis()));
        }
    }

    private static void look(ServerPlayer player, ServerPlayer target, String distance) {
        player.lookAt = target == null ? null : target.m_20148_();
        player.lookDistance = Double.parseDouble(distance);
    }

    private static void kill(ServerPlayer killer, ServerPlayer victim) {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(victim, new DamageSource(killer)));
        System.out.println(victim.m_7755_().getString() + " was killed by " + killer.m_7755_().getString());
        // Forge fires Clone when the player respawns and passes a wasDeath flag. Here the clone
        // follows the death event at once, with no flag.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(replace(victim), victim));
    }

    private static void rejoin(ServerPlayer old) {
        CompoundTag saved = old.serializeCaps();
        // Only the capability data and position are carried over. A real server reloads the whole
        // saved player.
        replace(old).deserializeCaps(saved);
        joinClient(old.m_7755_().getString());
        System.out.println(old.m_7755_().getString() + " joined again");
    }

    private static void command(ServerPlayer player, String command) {
        try {
            // Ops get level 2 and everyone else 0. A vanilla server gives ops its
            // op-permission-level setting, which is 4 by default.
            COMMANDS.execute(command, new CommandSourceStack(player, OPS.contains(player.m_7755_().getString()) ? 2 : 0));
        } catch (CommandSyntaxException e) {
            player.m_213846_(Component.m_237113_(e.getMessage()));
        }
    }

    /** The client draws the player with the default skin: each layer, then the parts it drew. */
    private static void render(String name) {
        if (!(CLIENT.f_91073_.byName(name) instanceof AbstractClientPlayer player)) throw new IllegalArgumentException("unknown player " + name);
        for (RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> layer : SKINS.get("default").layers) {
            System.out.println("layer " + layer.getClass().getSimpleName());
            // Only the default skin's layers are drawn, with limb swing, partial tick, age and
            // head angles all zero.
            layer.m_6494_(new PoseStack(), VertexConsumer::new, LIGHT, player, 0, 0, 0, 0, 0, 0);
        }
    }

    private static void status(ServerPlayer player) {
        String name = player.m_7755_().getString();
        System.out.println(name + " max health " + player.m_21233_());
        for (MobEffectInstance effect : player.effects.values()) {
            // The amplifier is printed plus one, so amplifier 1 prints as level 2, as in
            // Resistance II.
            System.out.println(name + " effect " + effect.effect + " " + (effect.amplifier + 1) + " " + effect.duration);
        }
        System.out.println(name + " head " + player.m_6844_(EquipmentSlot.HEAD));
    }
}
