// Stand-in for the host's class net.minecraft.world.item.CreativeModeTab.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;

/** A tab keeps its title, its icon supplier and the items its generator put out, in order. */
public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final List<ItemStack> items = new ArrayList<>();

    private CreativeModeTab(Builder builder) {
        this.title = builder.title;
        this.icon = builder.icon;
        // The generator runs here, once, with a fresh FeatureFlagSet and no permissions.
        // Minecraft's tab runs it later, when it builds its contents, and can run it again.
        if (builder.generator != null) builder.generator.accept(new FeatureFlagSet(), item -> items.add(new ItemStack(item)), false);
    }

    public Component getTitle() {
        return title;
    }

    public ItemStack getIcon() {
        return icon == null ? ItemStack.f_41583_ : icon.get();
    }

    public List<ItemStack> getItems() {
        return items;
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator generator;

        /** title */
        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        /** Builds the tab; its generator runs once, now. */
        public CreativeModeTab build() {
            return new CreativeModeTab(this);
        }
    }

    public interface DisplayItemsGenerator {
        void accept(FeatureFlagSet enabledFlags, Output output, boolean hasPermissions);
    }

    public interface Output {
        /** accept */
        void m_246326_(ItemLike item);
    }
}
