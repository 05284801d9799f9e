// Stand-in for the host's class net.minecraft.world.entity.ai.attributes.AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// The base value of each attribute an entity type has.
public class AttributeSupplier {

    private final Map<Attribute, Double> baseValues;

    private AttributeSupplier(Map<Attribute, Double> baseValues) {
        this.baseValues = Collections.unmodifiableMap(new LinkedHashMap<>(baseValues));
    }

    public Map<Attribute, Double> getBaseValues() {
        return baseValues;
    }

    public static class Builder {

        private final Map<Attribute, Double> baseValues = new LinkedHashMap<>();

        public Builder m_22266_(Attribute pAttribute) {
            return m_22268_(pAttribute, pAttribute.getDefaultValue());
        }

        /**
         * Still accepts values after m_22265_ here; Minecraft's builder throws once it has built.
         */
        public Builder m_22268_(Attribute pAttribute, double pValue) {
            baseValues.put(pAttribute, pValue);
            return this;
        }

        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(baseValues);
        }
    }
}
