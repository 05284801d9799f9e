// Stand-in for the host's class net.minecraftforge.common.data.SoundDefinitionsProvider.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public abstract class SoundDefinitionsProvider implements DataProvider {
    private final PackOutput output;
    private final String modId;
    private final Map<String, SoundDefinition> sounds = new LinkedHashMap<>();

    protected SoundDefinitionsProvider(PackOutput output, String modId, ExistingFileHelper helper) {
        this.output = output;
        // The helper is dropped, so no referenced sound file is checked; Forge's provider
        // validates them before writing.
        this.modId = modId;
    }

    public abstract void registerSounds();

    @Override
    public void run() throws IOException {
        sounds.clear();
        registerSounds();
        JsonObject json = new JsonObject();
        sounds.forEach((name, definition) -> json.add(name, definition.toJson()));
        DataProvider.saveStable(json, output.getOutputFolder().resolve("assets").resolve(modId).resolve("sounds.json"));
    }

    // sounds.json is keyed by the event's path.
    protected void add(Supplier<SoundEvent> soundEvent, SoundDefinition definition) {
        sounds.put(soundEvent.get().m_11660_().m_135815_(), definition);
    }

    protected static SoundDefinition definition() {
        return new SoundDefinition();
    }

    protected static SoundDefinition.Sound sound(ResourceLocation name) {
        return new SoundDefinition.Sound(name);
    }

    @Override
    public String m_6055_() {
        return "Sound Definitions";
    }
}
