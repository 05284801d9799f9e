// Stand-in for the host's class net.minecraft.world.level.GameRules.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final GameRules.Key<GameRules.BooleanValue> f_46142_ = new Key<>("showDeathMessages", true);

    private final Map<Key<BooleanValue>, Boolean> values = new HashMap<>();

    public boolean m_46207_(GameRules.Key<GameRules.BooleanValue> key) {
        return values.getOrDefault(key, key.defaultValue);
    }

    // Like the gamerule command.
    public void set(GameRules.Key<GameRules.BooleanValue> key, boolean value) {
        values.put(key, value);
    }

    public static final class Key<T> {
        private final String id;
        private final boolean defaultValue;

        private Key(String id, boolean defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    public static class BooleanValue {
    }
}
