// Stand-in for the game host.
package standin;
import com.simibubi.create.content.decoration.copycat.CopycatModel;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.event.config.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.tick.*;
import net.neoforged.neoforge.network.event.*;

/** Loads the mod as FML does on a client, then plays the integrated server and client. */
public final class Game {
    public final IEventBus modBus = BusBuilder.builder().build();
    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft client = new Minecraft(server);
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Map<String, BakedModel> models = new HashMap<>(Map.of("copycat", new CopycatModel(), "stone", new BakedModel() {}));
    private ModContainer container;

    public Game(Path gameDirectory) throws Exception {
        net.neoforged.fml.loading.FMLPaths.loadAbsolutePaths(gameDirectory);
        NeoForge.EVENT_BUS = BusBuilder.builder().build();
        ModList.get().loaded.clear();
        Path root = Path.of(Game.class.getResource("/META-INF/neoforge.mods.toml").toURI()).resolve("../..").normalize();
        for (Path file : Files.walk(root).filter(path -> path.toString().endsWith(".class")).toList()) {
            Class<?> type = Class.forName(root.relativize(file).toString().replace('/', '.').replace(".class", ""), false, Game.class.getClassLoader());
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                container = new ModContainer(mod.value());
                ModList.get().loaded.add(mod.value());
                // Only a constructor taking exactly (IEventBus, ModContainer) is tried, whereas
                // FML also accepts other parameter combinations, such as ones with Dist.
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            }
        }
        modBus.start();
        NeoForge.EVENT_BUS.start();
        for (Event event : List.of(new RegisterPayloadHandlersEvent(), new RegisterKeyMappingsEvent(keyMappings), new FMLClientSetupEvent(), new ModelEvent.ModifyBakingResult(models))) {
            modBus.post(event);
        }
        for (ModConfig config : container.configs) {
            config.load();
            modBus.post(new ModConfigEvent.Loading(config));
        }
    }

    private static <T extends Event> T post(T event) { return NeoForge.EVENT_BUS.post(event); }

    /** The client plays the server's player, not a synced copy. */
    public ServerPlayer login() {
        ServerPlayer player = new ServerPlayer(UUID.randomUUID(), new Player.Inventory());
        server.getPlayerList().getPlayers().add(player);
        client.player = player;
        post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logout() {
        Player player = client.player;
        post(new ClientPlayerNetworkEvent.LoggingOut());
        client.player = null;
        server.getPlayerList().getPlayers().remove(player);
        post(new PlayerEvent.PlayerLoggedOutEvent(player));
    }

    public BlockHitResult aim(BlockPos pos, Direction face) { return (BlockHitResult) (client.hitResult = new BlockHitResult(face, pos)); }

    /** Each hand in turn, on the client then the server, until a side takes it. */
    public void click(BlockPos pos, Direction face) {
        BlockHitResult hit = aim(pos, face);
        for (InteractionHand hand : InteractionHand.values()) {
            var onClient = post(new PlayerInteractEvent.RightClickBlock(client.player, client.level, hand, hit));
            // Both sides get the event posted directly in one process, whereas the game fires the
            // server one only after the client's use-item packet arrives.
            if (post(new PlayerInteractEvent.RightClickBlock(client.player, server.overworld(), hand, hit)).isCanceled() | onClient.isCanceled()) return;
        }
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            post(new ClientTickEvent.Post());
            post(new ServerTickEvent.Post(server));
        }
    }

    public List<String> renderHud() { return post(new RenderGuiEvent.Post(new GuiGraphics())).getGuiGraphics().drawn; }
    public boolean scroll(double delta) { return post(new InputEvent.MouseScrollingEvent(delta)).isCanceled(); }

    public void stop() {
        if (client.player != null) logout();
        container.configs.forEach(config -> modBus.post(new ModConfigEvent.Unloading(config)));
    }
}
