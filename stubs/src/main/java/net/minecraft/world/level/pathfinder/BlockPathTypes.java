// Stand-in for the host's class net.minecraft.world.level.pathfinder.BlockPathTypes.
package net.minecraft.world.level.pathfinder;

// Kinds of node; a mob keeps its own cost for each (no pathfinding reads it here).
public enum BlockPathTypes {
    /**
     * Minecraft has many more path types.
     */
    BLOCKED, OPEN, WALKABLE, WATER
}
