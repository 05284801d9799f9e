// Stand-in for the host's class net.minecraftforge.common.ForgeConfigSpec.
package net.minecraftforge.common;

/** A built config. No file is read; each value starts at its default and is held by its handle. */
public class ForgeConfigSpec {

    public static class Builder {

        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String section) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return new BooleanValue(defaultValue);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }

    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean defaultValue) {
            this.value = defaultValue;
        }

        /**
         * Forge throws if this is read before the config loads; here the default is ready at once.
         */
        public Boolean get() {
            return value;
        }

        public void set(Boolean value) {
            this.value = value;
        }
    }
}
