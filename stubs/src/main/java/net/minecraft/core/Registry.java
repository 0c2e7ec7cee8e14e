// Stand-in for Minecraft 1.20.1's net.minecraft.core.Registry.
package net.minecraft.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * A data-driven registry (damage types), read from the data packs on the class path as the game
 * reads them: an entry is made on first request by the registry's factory from its file
 * data/NS/REGISTRY/PATH.json (null when no pack has one), and kept, so one key has one holder; a
 * tag lists the entries of every pack's data/NS/tags/REGISTRY/PATH.json (read when first asked).
 */
public class Registry<T> {
    private static final Pattern TAG_VALUE = Pattern.compile("\"([a-z0-9_.-]+:[a-z0-9_./-]+)\"");
    private final ResourceKey<? extends Registry<T>> key;
    private final BiFunction<ResourceKey<T>, String, Holder.Reference<T>> factory;
    private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new LinkedHashMap<>();
    private final Map<TagKey<T>, Set<ResourceLocation>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, BiFunction<ResourceKey<T>, String, Holder.Reference<T>> factory) {
        this.key = key;
        this.factory = factory;
    }

    /** key */
    public ResourceKey<? extends Registry<T>> m_123023_() {
        return key;
    }

    /** getHolderOrThrow */
    public synchronized Holder.Reference<T> m_246971_(ResourceKey<T> entry) {
        return holders.computeIfAbsent(entry, k -> {
            List<String> files = read(k.m_135782_(), "");
            Holder.Reference<T> holder = factory.apply(k, files.isEmpty() ? null : files.get(0));
            holder.registry = this;
            return holder;
        });
    }

    /** Whether a pack's file of the tag lists the entry. */
    synchronized boolean lists(TagKey<T> tag, ResourceKey<T> entry) {
        return tags.computeIfAbsent(tag, t -> {
            Set<ResourceLocation> values = new HashSet<>();
            for (String json : read(t.location(), "tags/")) {
                Matcher m = TAG_VALUE.matcher(json.substring(Math.max(0, json.indexOf("\"values\""))));
                while (m.find()) values.add(new ResourceLocation(m.group(1)));
            }
            return values;
        }).contains(entry.m_135782_());
    }

    /** Every pack's copy of data/NS/[tags/]REGISTRY/PATH.json, as text. */
    private List<String> read(ResourceLocation id, String folder) {
        String path = "data/" + id.m_135827_() + "/" + folder + key.m_135782_().m_135815_() + "/" + id.m_135815_() + ".json";
        List<String> texts = new ArrayList<>();
        try {
            for (URL url : Collections.list(Registry.class.getClassLoader().getResources(path))) {
                try (InputStream in = url.openStream()) {
                    texts.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + path, e);
        }
        return texts;
    }
}
