// Stand-in for the mod loader's Mixin launch (Forge's ModLauncher side): a java agent that applies the mods' mixins.
package net.minecraftforge.fml.loading.mixin;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.Manifest;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Start the JVM with {@code -javaagent:<stubs jar>}. Before main, this reads the mixin configs that
 * the class path's manifests name ({@code MixinConfigs: atgmod.mixins.json}, as a Forge mod jar does),
 * for the side given by {@code -Dfml.dist} (CLIENT, the default, or DEDICATED_SERVER), and then hands
 * every game and mod class the JVM loads to Mixin's transformer. A class whose mixins fail stops the
 * JVM with the error. The loader calls {@link #finishLoading()} once the mod is loaded.
 */
public final class MixinAgent implements ClassFileTransformer {
    /** Only the game's, Forge's and the mods' classes go through Mixin; never the JDK, libraries or this host. */
    private static final String[] TRANSFORMED = {"net/minecraft/", "net/minecraftforge/", "com/mojang/", "com/eeeab/", "com/galletra/"};
    private static final String HOST = "net/minecraftforge/fml/loading/mixin/";

    private static final Set<String> applied = Collections.synchronizedSet(new TreeSet<>());
    private static final List<Config> configs = new ArrayList<>();
    private static MixinHostService service;
    private static IMixinTransformer transformer;
    private static Dist dist;

    public static void premain(String args, Instrumentation instrumentation) {
        try {
            dist = Dist.valueOf(System.getProperty("fml.dist", Dist.CLIENT.name()));
            MixinBootstrap.init();
            service = (MixinHostService) MixinService.getService();
            MixinEnvironment environment = MixinEnvironment.getDefaultEnvironment();
            environment.setSide(dist == Dist.CLIENT ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
            environment.setObfuscationContext("searge");   // the refmap's SRG names
            for (String config : configsOnClassPath()) Mixins.addConfiguration(config);
            configs.addAll(Mixins.getConfigs());   // Mixin forgets them once it has selected them
            service.enterDefaultPhase();
            transformer = service.createTransformer();
            instrumentation.addTransformer(new MixinAgent());
        } catch (Throwable t) {
            stop("Mixin could not start", t);
        }
    }

    /** Every MixinConfigs entry of the manifests of the jars and folders on the class path. */
    private static List<String> configsOnClassPath() throws Exception {
        List<String> found = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/MANIFEST.MF"))) {
            try (InputStream in = url.openStream()) {
                String names = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (names == null) continue;
                for (String name : names.split(",")) if (!name.isBlank()) found.add(name.trim());
            }
        }
        return found;
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || name == null || redefined != null || name.startsWith(HOST) || !transformed(name)) {
            return null;
        }
        String className = name.replace('/', '.');
        try {
            byte[] result = transformer.transformClassBytes(className, className, bytes);
            for (String mixin : service.takeApplied(className)) {
                // "atgmod.mixins.json:MobNoAiMixin from mod ..." is the mixin's own name for itself
                String label = mixin.replaceFirst(" from mod .*$", "").replaceFirst(":", ": ");
                applied.add(label);
                System.err.println("[mixin] applied " + label + " -> " + className);
            }
            return result == bytes ? null : result;
        } catch (Throwable t) {
            // the JVM swallows what a transformer throws, and would go on without the mixin
            stop("Mixin failed on " + className, t);
            return null;
        }
    }

    private static boolean transformed(String name) {
        for (String prefix : TRANSFORMED) if (name.startsWith(prefix)) return true;
        return false;
    }

    /**
     * The end of loading: loads (without initialising) each mixin target not loaded yet, so that every
     * mixin of the side is applied, checks that none was left out and reports the count. Throws when
     * the JVM was started without this agent, or on the other side than the loader runs.
     */
    public static int finishLoading() {
        if (transformer == null) {
            throw new IllegalStateException("Mixins are not applied: start the JVM with -javaagent:<stubs jar>");
        }
        if (FMLEnvironment.dist != dist) {
            throw new IllegalStateException("Mixins were applied for " + dist + " but the loader runs "
                    + FMLEnvironment.dist + ": start the JVM with -Dfml.dist=" + FMLEnvironment.dist);
        }
        Set<String> missing = new TreeSet<>();
        for (Config config : configs) {
            for (String target : config.getConfig().getTargets()) {
                String className = target.replace('/', '.');
                try {
                    Class.forName(className, false, ClassLoader.getSystemClassLoader());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("Mixin target " + className + " is not on the class path", e);
                }
                for (IMixinInfo mixin : Mixins.getMixinsForClass(className)) {
                    missing.add(mixin.getConfig().getName() + ": " + mixin.getName());
                }
            }
        }
        missing.removeAll(applied);
        if (!missing.isEmpty()) throw new IllegalStateException("Mixins not applied: " + missing);
        System.err.println("[mixin] " + applied.size() + " mixins applied (" + dist + ")");
        return applied.size();
    }

    /** Reports on the process's own standard error (a test runner may have replaced System.err) and halts. */
    private static void stop(String what, Throwable t) {
        PrintStream err = new PrintStream(new FileOutputStream(FileDescriptor.err), true);
        err.println("[mixin] " + what + ": " + t);
        t.printStackTrace(err);
        System.out.flush();
        Runtime.getRuntime().halt(1);
    }
}
