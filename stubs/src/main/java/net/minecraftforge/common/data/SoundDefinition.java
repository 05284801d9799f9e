// Stand-in for the host's class net.minecraftforge.common.data.SoundDefinition.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public final class SoundDefinition {
    private final JsonArray sounds = new JsonArray();

    public SoundDefinition with(Sound... sounds) {
        for (Sound sound : sounds) {
            this.sounds.add(sound.toJson());
        }
        return this;
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("sounds", sounds.deepCopy());
        return json;
    }

    public static final class Sound {
        private final ResourceLocation name;
        private boolean stream;

        Sound(ResourceLocation name) {
            this.name = name;
        }

        public Sound stream() {
            this.stream = true;
            return this;
        }

        // A plain sound is just its name; set attributes make it an object.
        JsonElement toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("name", name.toString());
            if (!stream) {
                return json.get("name");
            }
            json.addProperty("stream", true);
            return json;
        }
    }
}
