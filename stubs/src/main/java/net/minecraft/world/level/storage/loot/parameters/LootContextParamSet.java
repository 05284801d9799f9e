// Stand-in for the host's class net.minecraft.world.level.storage.loot.parameters.LootContextParamSet.
package net.minecraft.world.level.storage.loot.parameters;

// Only its registered name, written as a loot table's "type".
public record LootContextParamSet(String name) {
}
