// Stand-in for Forge 1.20.1's net.minecraftforge.fml.ModLoader, with the discovery and sorting of its FML loader.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.logging.LogUtils;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.mixin.MixinAgent;
import net.minecraftforge.forgespi.language.IModInfo;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.slf4j.Logger;

/**
 * Loads every mod on the class path once per run, as Forge does: reads each META-INF/mods.toml,
 * checks dependencies and orders the mods by them, constructs each @Mod class with an
 * FMLJavaModLoadingContext, registers its @Mod.EventBusSubscriber classes, fires the registry
 * events, loads the configs, then posts the attribute and load-complete events, and last has the
 * mixin agent check that every mixin of this side was applied.
 */
public class ModLoader {
    private static final Logger LOGGER = LogUtils.getLogger();
    /** Present without a mods.toml: the loader and the game themselves. */
    private static final Map<String, String> BUILT_IN = Map.of("forge", "47.2.0", "minecraft", "1.20.1");
    private static final String MOD_DESC = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER_DESC = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static ModLoader instance;

    private record ModInfo(String modId, String version, Path root, List<Config> deps) implements IModInfo {
        @Override
        public String getModId() {
            return modId;
        }

        @Override
        public String getVersion() {
            return version;
        }
    }

    private final Dist dist;
    private final Path gameDir;
    private final List<ModContainer> mods = new ArrayList<>();

    private ModLoader(Dist dist, Path gameDir) {
        this.dist = dist;
        this.gameDir = gameDir;
    }

    /**
     * Loads the mods for that physical side (CLIENT when the in-process client runs), with
     * gameDir/config holding the config files. Mods load once per run; later calls return that load.
     */
    public static synchronized ModLoader load(Dist dist, Path gameDir) {
        if (instance == null) {
            FMLEnvironment.dist = dist;
            ModLoader loader = new ModLoader(dist, gameDir);
            loader.loadMods();
            instance = loader;
        } else if (instance.dist != dist) {
            throw new IllegalStateException("Mods are already loaded for " + instance.dist);
        }
        return instance;
    }

    /** The finished load, or null before it. */
    public static ModLoader get() {
        return instance;
    }

    /** Posts an event on every mod bus, in load order. */
    public void postEvent(Event event) {
        for (ModContainer mod : mods) mod.getEventBus().post(event);
    }

    private void loadMods() {
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<ModInfo> found = discover(loader);
        List<ModInfo> ordered = sort(found);
        LOGGER.info("Loading {} mods: {}", ordered.size(), ordered.stream().map(m -> m.modId + " " + m.version).toList());
        Map<Path, List<Class<?>>> scanned = new HashMap<>();
        for (ModInfo info : ordered) {
            List<Class<?>> classes = scanned.computeIfAbsent(info.root, root -> scan(root, loader));
            ModContainer container = new ModContainer(info);
            mods.add(container);
            construct(info, container, classes);
            String defaultModId = found.stream().filter(m -> m.root.equals(info.root)).findFirst().orElseThrow().modId;
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub == null || !(sub.modid().isEmpty() ? defaultModId : sub.modid()).equals(info.modId)
                        || !Arrays.asList(sub.value()).contains(dist)) continue;
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? container.getEventBus() : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        List<ForgeRegistry<?>> registries = new ArrayList<>(ForgeRegistry.ALL.values());
        registries.sort(Comparator.comparingInt(r -> switch (r.getName()) {
            case "minecraft:block" -> 0;
            case "minecraft:item" -> 1;
            default -> 2;
        }));
        for (ForgeRegistry<?> registry : registries) postEvent(new RegisterEvent(registry));
        Path configDir = gameDir.resolve("config");
        // Every registered config is loaded here once from gameDir/config, whatever its type,
        // whereas Forge loads SERVER configs for each world when a server starts.
        for (ModContainer mod : mods) {
            for (ModConfig config : mod.getConfigs()) {
                config.load(configDir);
                mod.getEventBus().post(new ModConfigEvent.Loading(config));
            }
        }
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        postEvent(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        postEvent(new FMLLoadCompleteEvent());
        MixinAgent.finishLoading();
    }

    /** Every META-INF/mods.toml on the class path, one ModInfo per [[mods]] entry. */
    private static List<ModInfo> discover(ClassLoader loader) {
        List<ModInfo> found = new ArrayList<>();
        try {
            for (Enumeration<URL> urls = loader.getResources("META-INF/mods.toml"); urls.hasMoreElements(); ) {
                URL url = urls.nextElement();
                Config toml;
                try (InputStream in = url.openStream()) {
                    toml = new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
                }
                if (!"javafml".equals(toml.get("modLoader"))) continue;
                Path root = rootOf(url);
                for (Config mod : toml.<List<Config>>get("mods")) {
                    String id = mod.get("modId");
                    found.add(new ModInfo(id, mod.getOrElse("version", "1"), root,
                            toml.getOrElse(List.of("dependencies", id), List.of())));
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the mods.toml files", e);
        }
        return found;
    }

    private static Path rootOf(URL toml) throws URISyntaxException {
        if ("jar".equals(toml.getProtocol())) {
            String path = toml.getPath();
            return Paths.get(new URI(path.substring(0, path.indexOf("!/"))));
        }
        return Paths.get(toml.toURI()).getParent().getParent();
    }

    /** Checks each dependency present and in range, then orders mods so AFTER/BEFORE dependencies hold. */
    private List<ModInfo> sort(List<ModInfo> found) {
        Map<String, ModInfo> byId = new LinkedHashMap<>();
        for (ModInfo m : found) {
            if (byId.putIfAbsent(m.modId, m) != null) throw new IllegalStateException("Duplicate mod id " + m.modId);
        }
        Map<String, Set<String>> after = new HashMap<>();
        List<String> problems = new ArrayList<>();
        for (ModInfo m : found) {
            for (Config dep : m.deps) {
                String side = dep.getOrElse("side", "BOTH");
                if (side.equals("CLIENT") && dist != Dist.CLIENT || side.equals("SERVER") && dist == Dist.CLIENT) continue;
                String target = dep.get("modId");
                String range = dep.getOrElse("versionRange", "");
                // Forge and Minecraft count as installed at the fixed versions in BUILT_IN, 47.2.0
                // and 1.20.1, rather than at the versions actually running, so every range check
                // against them sees those values.
                String version = byId.containsKey(target) ? byId.get(target).version : BUILT_IN.get(target);
                if (version == null) {
                    if (dep.getOrElse("mandatory", false)) {
                        problems.add("Mod " + m.modId + " requires " + target + " " + range + ", which is not installed");
                    }
                    continue;
                }
                if (!inRange(version, range)) {
                    problems.add("Mod " + m.modId + " requires " + target + " " + range + ", but " + version + " is installed");
                }
                if (!byId.containsKey(target)) continue;
                switch (dep.<String>getOrElse("ordering", "NONE")) {
                    case "AFTER" -> after.computeIfAbsent(m.modId, k -> new HashSet<>()).add(target);
                    case "BEFORE" -> after.computeIfAbsent(target, k -> new HashSet<>()).add(m.modId);
                    default -> { }
                }
            }
        }
        if (!problems.isEmpty()) throw new IllegalStateException("Missing or unsupported mandatory dependencies:\n" + String.join("\n", problems));
        List<ModInfo> ordered = new ArrayList<>();
        Set<String> placed = new HashSet<>();
        while (ordered.size() < byId.size()) {
            ModInfo next = byId.values().stream()
                    .filter(m -> !placed.contains(m.modId) && placed.containsAll(after.getOrDefault(m.modId, Set.of())))
                    .findFirst().orElseThrow(() -> new IllegalStateException("Mods depend on each other in a cycle: " + after));
            ordered.add(next);
            placed.add(next.modId);
        }
        return ordered;
    }

    /** A Maven version range such as "[47,)" or "[1.0,2.0)"; a bare version or an empty range accepts any. */
    static boolean inRange(String version, String range) {
        // Unlike Forge's Maven ranges, this parses a single interval and compares numbers only:
        // "[47,)" with 47.2.0 gives lo 1 and an open high end, so it passes, while a qualified
        // version such as 1.0-beta counts as equal to 1.0 instead of below it.
        if (range.length() < 2 || "[(".indexOf(range.charAt(0)) < 0) return true;
        String[] ends = range.substring(1, range.length() - 1).split(",", -1);
        String low = ends[0].trim();
        String high = ends.length > 1 ? ends[1].trim() : low;
        int lo = low.isEmpty() ? 1 : compare(version, low);
        int hi = high.isEmpty() ? -1 : compare(version, high);
        return (lo > 0 || lo == 0 && range.charAt(0) == '[') && (hi < 0 || hi == 0 && range.endsWith("]"));
    }

    private static int compare(String a, String b) {
        String[] x = a.split("[.-]");
        String[] y = b.split("[.-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The classes in a mod's root that carry @Mod or @Mod.EventBusSubscriber (found in their class-file bytes). */
    private static List<Class<?>> scan(Path root, ClassLoader loader) {
        List<String> names = new ArrayList<>();
        try {
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                        if (annotated(Files.readAllBytes(f))) names.add(root.relativize(f).toString().replace('\\', '/'));
                    }
                }
            } else {
                try (ZipFile zip = new ZipFile(root.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        if (!e.getName().endsWith(".class")) continue;
                        try (InputStream in = zip.getInputStream(e)) {
                            if (annotated(in.readAllBytes())) names.add(e.getName());
                        }
                    }
                }
            }
            List<Class<?>> classes = new ArrayList<>();
            for (String name : names) {
                Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
                if (c.isAnnotationPresent(Mod.class) || c.isAnnotationPresent(Mod.EventBusSubscriber.class)) classes.add(c);
            }
            return classes;
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot scan " + root, e);
        }
    }

    private static boolean annotated(byte[] classFile) {
        String text = new String(classFile, StandardCharsets.ISO_8859_1);
        return text.contains(MOD_DESC) || text.contains(SUBSCRIBER_DESC);
    }

    private static void construct(ModInfo info, ModContainer container, List<Class<?>> classes) {
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(info.modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + info.modId + "\") class in " + info.root));
        try {
            try {
                modClass.getDeclaredConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(container));
            } catch (NoSuchMethodException e) {
                modClass.getDeclaredConstructor().newInstance();
            }
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Mod " + info.modId + " failed to construct", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mod " + info.modId + " cannot be constructed", e);
        }
    }
}
