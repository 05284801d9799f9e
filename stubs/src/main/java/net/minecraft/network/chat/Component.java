// Stand-in for the host's class net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
    /** The plain text: this component's text followed by its siblings'. */
    String getString();

    /** getVisualOrderText: the plain text. */
    default FormattedCharSequence m_7532_() {
        return this::getString;
    }

    /** translatable: with no language loaded, the key is the text. */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}
