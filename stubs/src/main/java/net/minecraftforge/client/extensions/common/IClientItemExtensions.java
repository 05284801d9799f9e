// Stand-in for the host's class net.minecraftforge.client.extensions.common.IClientItemExtensions.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    /**
     * Abstract here; Forge gives it a default.
     */
    BlockEntityWithoutLevelRenderer getCustomRenderer();
}
