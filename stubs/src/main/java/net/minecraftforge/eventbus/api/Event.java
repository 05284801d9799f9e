// Stand-in for the host's class net.minecraftforge.eventbus.api.Event.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    /**
     * No setCanceled here, so isCanceled is always false.
     */
    public boolean isCanceled() {
        return canceled;
    }
}
