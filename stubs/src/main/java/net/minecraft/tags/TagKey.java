// Stand-in for the host's class net.minecraft.tags.TagKey.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
     * Reads every data/<ns>/tags/<dir>/<path>.json on the classpath as tag <ns>:<path> of the
     * registry (e.g. dir "items"), replacing what was bound for that registry before. Entries are
     * ids looked up with the given function (unknown ids are skipped) or "#ns:path" for all
     * members of another tag; a file with "replace": true drops what earlier files gave that tag.
     */
    public static <T> void loadTags(ResourceKey<? extends Registry<T>> registry, String dir, Function<ResourceLocation, T> lookup) {
        Map<ResourceLocation, List<String>> entries = new HashMap<>();
        for (Map.Entry<String, String> file : readTagFiles(dir).entrySet()) {
            JsonObject json = JsonParser.parseString(file.getValue()).getAsJsonObject();
            List<String> values = new ArrayList<>();
            entries.put(new ResourceLocation(file.getKey()), values);
            for (JsonElement value : json.getAsJsonArray("values")) {
                values.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
            }
        }
        synchronized (BOUND) {
            BOUND.keySet().removeIf(tag -> tag.f_203867_().equals(registry));
            for (ResourceLocation id : entries.keySet()) {
                Set<Object> members = new LinkedHashSet<>();
                collect(id, entries, lookup, members, new HashSet<>());
                BOUND.put(new TagKey<>(registry, id), members);
            }
        }
    }

    private static <T> void collect(ResourceLocation id, Map<ResourceLocation, List<String>> entries, Function<ResourceLocation, T> lookup,
            Set<Object> members, Set<ResourceLocation> visited) {
        if (!visited.add(id)) {
            return;
        }
        for (String value : entries.getOrDefault(id, List.of())) {
            if (value.startsWith("#")) {
                collect(new ResourceLocation(value.substring(1)), entries, lookup, members, visited);
            } else {
                T member = lookup.apply(new ResourceLocation(value));
                if (member != null) {
                    members.add(member);
                }
            }
        }
    }

    // Tag id "ns:path" -> file text, from directories and jars on the classpath.
    private static Map<String, String> readTagFiles(String dir) {
        Map<String, String> files = new HashMap<>();
        try {
            Enumeration<URL> roots = TagKey.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (JarEntry entry : jar.stream().toList()) {
                        String id = tagId(entry.getName(), dir);
                        if (id != null) {
                            try (InputStream in = jar.getInputStream(entry)) {
                                files.merge(id, new String(in.readAllBytes(), StandardCharsets.UTF_8), TagKey::concat);
                            }
                        }
                    }
                } else if (root.getProtocol().equals("file")) {
                    Path base = Path.of(root.toURI()).getParent();
                    try (Stream<Path> walk = Files.walk(base.resolve("data"))) {
                        for (Path path : walk.filter(Files::isRegularFile).toList()) {
                            String id = tagId(base.relativize(path).toString().replace('\\', '/'), dir);
                            if (id != null) {
                                files.merge(id, Files.readString(path), TagKey::concat);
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
        return files;
    }

    // Two files for one tag: their values are joined, a later "replace" still applies.
    private static String concat(String a, String b) {
        JsonObject first = JsonParser.parseString(a).getAsJsonObject();
        JsonObject second = JsonParser.parseString(b).getAsJsonObject();
        if (!(second.has("replace") && second.get("replace").getAsBoolean())) {
            first.getAsJsonArray("values").addAll(second.getAsJsonArray("values"));
            return first.toString();
        }
        return b;
    }

    // "data/<ns>/tags/<dir>/<path>.json" -> "<ns>:<path>", otherwise null.
    private static String tagId(String name, String dir) {
        String[] parts = name.split("/", 5);
        if (parts.length == 5 && parts[0].equals("data") && parts[2].equals("tags") && parts[3].equals(dir) && parts[4].endsWith(".json")) {
            return parts[1] + ":" + parts[4].substring(0, parts[4].length() - 5);
        }
        return null;
    }
}
