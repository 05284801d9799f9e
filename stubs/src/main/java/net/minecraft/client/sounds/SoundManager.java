// Stand-in for the host's class net.minecraft.client.sounds.SoundManager.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

// No audio: keeps which sounds were asked for, which are playing and which were stopped.
public class SoundManager {
    public final List<SoundInstance> queued = new ArrayList<>();
    public final List<SoundInstance> playing = new ArrayList<>();
    public final List<SoundInstance> stopped = new ArrayList<>();

    // A sound that may not play (m_7767_ false) is recorded as queued but never starts.
    public void m_120372_(SoundInstance sound) {
        queued.add(sound);
        if (sound.m_7767_()) playing.add(sound);
    }

    public void stop(SoundInstance sound) {
        if (playing.remove(sound)) stopped.add(sound);
    }

    // One client tick: each playing tickable sound that may still play ticks, and stops once it
    // says it is stopped.
    public void tick() {
        for (SoundInstance sound : new ArrayList<>(playing)) {
            if (!(sound instanceof TickableSoundInstance tickable)) continue;
            if (!tickable.m_7767_()) {
                stop(tickable);
                continue;
            }
            tickable.m_7788_();
            if (tickable.m_7801_()) stop(tickable);
        }
    }
}
