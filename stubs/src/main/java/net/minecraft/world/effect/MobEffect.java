// Stand-in for the host's class net.minecraft.world.effect.MobEffect.
package net.minecraft.world.effect;

public class MobEffect {

    private final String descriptionId;

    public MobEffect(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public String getDescriptionId() {
        return descriptionId;
    }
}
