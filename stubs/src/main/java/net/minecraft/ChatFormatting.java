// Stand-in for the host's class net.minecraft.ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    AQUA, BLUE, DARK_AQUA, DARK_BLUE, DARK_GREEN, GOLD, GRAY, GREEN, LIGHT_PURPLE, RED, WHITE, YELLOW
}
