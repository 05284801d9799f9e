// Stand-in for the host's class net.minecraft.tags.TagKey.
package net.minecraft.tags;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

// Registry and location; equal when both are equal. Members are bound by loadTags.
public record TagKey<T>(ResourceKey<? extends Registry<T>> f_203867_, ResourceLocation f_203868_) {
    private static final Map<TagKey<?>, Set<Object>> BOUND = new HashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    // Whether the value was in this tag when tags were last loaded.
    public boolean contains(T value) {
        synchronized (BOUND) {
            return BOUND.getOrDefault(this, Set.of()).contains(value);
        }
    }

    /**
     * Reads every data/<ns>/tags/<dir>/<path>.json in the class folders on the classpath as tag
     * <ns>:<path> of the registry (e.g. dir "items"), replacing what was bound for that registry
     * before. Its "values" are ids looked up with the given function; unknown ids are skipped.
     */
    public static <T> void loadTags(ResourceKey<? extends Registry<T>> registry, String dir, Function<ResourceLocation, T> lookup) {
        Map<TagKey<?>, Set<Object>> tags = new HashMap<>();
        try {
            for (URL root : Collections.list(TagKey.class.getClassLoader().getResources("data"))) {
                if (!root.getProtocol().equals("file")) {
                    continue;
                }
                Path data = Path.of(root.toURI());
                try (Stream<Path> walk = Files.walk(data)) {
                    for (Path file : walk.filter(Files::isRegularFile).toList()) {
                        Path relative = data.relativize(file);
                        String name = relative.getFileName().toString();
                        if (relative.getNameCount() < 4 || !relative.getName(1).toString().equals("tags")
                                || !relative.getName(2).toString().equals(dir) || !name.endsWith(".json")) {
                            continue;
                        }
                        String path = relative.subpath(3, relative.getNameCount()).toString().replace('\\', '/');
                        Set<Object> members = tags.computeIfAbsent(new TagKey<>(registry,
                                new ResourceLocation(relative.getName(0).toString(), path.substring(0, path.length() - 5))), k -> new LinkedHashSet<>());
                        // Files for one tag from several roots merge here; their "replace" flag is
                        // ignored, unlike the host.
                        for (JsonElement value : JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonArray("values")) {
                            // Tag references ("#ns:tag") are not expanded here, unlike the host,
                            // which adds that tag's members.
                            T member = lookup.apply(new ResourceLocation(value.getAsString()));
                            if (member != null) {
                                members.add(member);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        synchronized (BOUND) {
            BOUND.keySet().removeIf(tag -> tag.f_203867_().equals(registry));
            BOUND.putAll(tags);
        }
    }
}
