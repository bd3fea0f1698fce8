// Stand-in for NeoForge's loader (main, a Mixin service) and Minecraft (play).
package host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.CanPlayerSleepEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract
    implements IClassBytecodeProvider, IGlobalPropertyService {
  private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
  private static IMixinTransformerFactory transformerFactory;
  private static IMixinTransformer transformer;

  public static void main(String[] args) throws Exception {
    if (transformer == null) {
      MixinBootstrap.init();
      List<Config> mixins = new TomlParser().parse(Launcher.class.getResource("/META-INF/neoforge.mods.toml")).get("mixins");
      mixins.forEach(mixin -> Mixins.addConfiguration(mixin.get("config")));
      transformer = transformerFactory.createTransformer();
    }
    // Each call defines the game classes in a new loader, so mod static state starts fresh on
    // every run, while Mixin is set up once per JVM; a real launch does both once.
    ClassLoader game = new ClassLoader(Launcher.class.getClassLoader()) {
      protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null)
          return loaded;
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
          if (in == null || name.matches("(java|jdk|sun|org\\.spongepowered|org\\.objectweb)\\..*"))
            return super.loadClass(name, resolve);
          byte[] bytes = transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name, in.readAllBytes());
          return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) { throw new ClassNotFoundException(name, e); }
      }
    };
    game.loadClass(Launcher.class.getName()).getMethod("play", String[].class).invoke(null, (Object) args);
  }

  public static void play(String[] args) throws Exception {
    Path gameFolder = Path.of(args[0]);
    var server = new MinecraftServer();
    var overworld = server.overworld = new ServerLevel(server, gameFolder.resolve("world/data"));
    var nether = new ServerLevel(server, gameFolder.resolve("world/DIM-1/data"));
    for (String name : Arrays.asList(args).subList(1, args.length))
      server.playerList.add(new ServerPlayer(name, overworld));

    var modBus = BusBuilder.builder().build();
    // FML's scan: @Mod classes are constructed, @EventBusSubscriber classes registered.
    for (Path file : Files.walk(Path.of(Launcher.class.getResource("/META-INF/neoforge.mods.toml").toURI().resolve(".."))).toList()) {
      ClassNode node = new ClassNode();
      if (file.toString().endsWith(".class"))
        new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
      if (node.visibleAnnotations == null)
        continue;
      Class<?> type = Class.forName(node.name.replace('/', '.'));
      if (type.isAnnotationPresent(Mod.class))
        type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(gameFolder));
      // The subscriber's Dist list is ignored, so client-only subscribers register too; FML skips
      // them on a non-matching side.
      EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
      if (subscriber != null)
        (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
    }
    modBus.post(new RegisterPayloadHandlersEvent());
    var commands = NeoForge.EVENT_BUS.post(new RegisterCommandsEvent()).getDispatcher();

    var console = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = console.readLine()) != null && !line.equals("stop"); ) {
      String[] words = line.split(" ", 3);
      switch (words[0]) {
        case "tick" -> {
          var spawnState = new NaturalSpawner.SpawnState();
          for (int i = Integer.parseInt(words[1]); i > 0; i--) {
            NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(server));
            overworld.dayTime++;
            // One spawn pass runs per player per tick, with friendlies only when day time is a
            // multiple of 400; Minecraft spawns per loaded chunk and times friendlies by game
            // time.
            for (ServerPlayer player : overworld.players())
              NaturalSpawner.spawnForChunk(overworld, new LevelChunk(), spawnState, overworld.dayTime % 400 == 0, true,
                  false, 3);
          }
          System.out.println("day time " + overworld.dayTime + ", monsters spawned " + spawnState.monsters);
        }
        case "sleep" -> {
          var player = overworld.players().stream().filter(p -> p.name.equals(words[1])).findFirst().get();
          var sleep = NeoForge.EVENT_BUS.post(new CanPlayerSleepEvent(player));
          System.out.println(player.name + (sleep.problem == null ? " sleeps" : " can't sleep: " + sleep.problem));
        }
        case "fog" -> {
          var color = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFogColor());
          System.out.println("fog " + color.red + " " + color.green + " " + color.blue + ", far plane "
              + NeoForge.EVENT_BUS.post(new ViewportEvent.RenderFog()).farPlaneDistance);
        }
        case "as" -> commands.execute(words[2], new CommandSourceStack(overworld, 0));
        case "nether" -> commands.execute(line.substring(7), new CommandSourceStack(nether, 4));
        default -> commands.execute(line, new CommandSourceStack(overworld, 4));
      }
    }
    // Only the overworld's data is saved, once input ends or on stop; Minecraft saves every level.
    overworld.getDataStorage().save();
  }

  public String getName() { return "host"; }
  public boolean isValid() { return true; }

  public void offer(IMixinInternal internal) {
    if (internal instanceof IMixinTransformerFactory factory)
      transformerFactory = factory;
    super.offer(internal);
  }

  public Phase getInitialPhase() { return Phase.DEFAULT; }

  public IClassProvider getClassProvider() { return null; }
  public IClassBytecodeProvider getBytecodeProvider() { return this; }
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public Collection<String> getPlatformAgents() { return List.of(); }
  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
  public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
  public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

  public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
    ClassNode node = new ClassNode();
    new ClassReader(name).accept(node, readerFlags);
    return node;
  }

  public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }
  public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
  public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
  public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
  public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
