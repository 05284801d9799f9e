// Stand-in for the host's class com.mojang.blaze3d.platform.GlStateManager.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    /**
     * This enum has only ONE, while the host's enum lists many factors.
     */
    public enum SourceFactor { ONE }

    public enum DestFactor { ONE }
}
