// Stand-in for the host's class net.minecraftforge.fml.event.IModBusEvent.
package net.minecraftforge.fml.event;

/** Marks events fired on the mod event bus. */
public interface IModBusEvent {
}
