// Stand-in for the host's class net.minecraft.client.gui.Font.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.FormattedCharSequence;

// Draws nothing: each string drawn is recorded with its place and colour.
public class Font {
    // Stand-in metric: every glyph advances the same 6 pixels.
    private static final int GLYPH_WIDTH = 6;

    public record Drawn(String text, float x, float y, int color) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    public int m_92877_(PoseStack poseStack, FormattedCharSequence text, float x, float y, int color) {
        drawn.add(new Drawn(text.text(), x, y, color));
        return (int) x + m_92724_(text);
    }

    public int m_92744_(PoseStack poseStack, FormattedCharSequence text, float x, float y, int color) {
        drawn.add(new Drawn(text.text(), x, y, color));
        return (int) x + m_92724_(text);
    }

    public int m_92724_(FormattedCharSequence text) {
        return text.text().codePointCount(0, text.text().length()) * GLYPH_WIDTH;
    }
}
