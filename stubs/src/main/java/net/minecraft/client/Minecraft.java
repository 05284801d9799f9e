// Stand-in for the host's class net.minecraft.client.Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;

// The one client of the JVM; whoever drives it sets its player and level.
public class Minecraft {
    /**
     * Made at class load; the host sets it when the client is built.
     */
    private static final Minecraft INSTANCE = new Minecraft();

    public Player f_91074_;
    public ClientLevel f_91073_;
    public final Font font = new Font();
    private final SoundManager soundManager = new SoundManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    // One client tick, run by whoever drives the client: the sound manager ticks its sounds.
    public void tick() {
        soundManager.tick();
    }
}
