// Stand-in for the host's class net.minecraft.world.level.Explosion.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

// An explosion a level was asked for: where, how strong, by whom. Nothing is destroyed.
public record Explosion(Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
}
