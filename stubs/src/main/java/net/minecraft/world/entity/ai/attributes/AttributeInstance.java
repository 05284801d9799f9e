// Stand-in for the host's class net.minecraft.world.entity.ai.attributes.AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * value = (base + sum of ADDITION) * (1 + sum of MULTIPLY_BASE) * product of (1 + MULTIPLY_TOTAL);
 * modifiers are kept by UUID.
 */
public class AttributeInstance {

    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void m_22100_(double pBaseValue) {
        this.baseValue = pBaseValue;
    }

    @Nullable
    public AttributeModifier m_22111_(UUID pId) {
        return modifiers.get(pId);
    }

    public boolean m_22109_(AttributeModifier pModifier) {
        return modifiers.containsKey(pModifier.getId());
    }

    public void m_22125_(AttributeModifier pModifier) {
        if (modifiers.containsKey(pModifier.getId())) {
            throw new IllegalArgumentException("A modifier with id " + pModifier.getId() + " is on this attribute already");
        }
        modifiers.put(pModifier.getId(), pModifier);
    }

    public void m_22120_(UUID pId) {
        modifiers.remove(pId);
    }

    public Collection<AttributeModifier> getModifiers() {
        return modifiers.values();
    }

    public double getValue() {
        double addition = 0.0D;
        double multiplyBase = 0.0D;
        double multiplyTotal = 1.0D;
        for (AttributeModifier modifier : modifiers.values()) {
            switch (modifier.getOperation()) {
                case ADDITION -> addition += modifier.getAmount();
                case MULTIPLY_BASE -> multiplyBase += modifier.getAmount();
                case MULTIPLY_TOTAL -> multiplyTotal *= 1.0D + modifier.getAmount();
            }
        }
        // Unlike Minecraft, the result is not passed through the attribute's sanitizeValue, so no
        // range clamps it.
        return (baseValue + addition) * (1.0D + multiplyBase) * multiplyTotal;
    }
}
