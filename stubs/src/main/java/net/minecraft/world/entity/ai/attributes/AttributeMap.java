// Stand-in for the host's class net.minecraft.world.entity.ai.attributes.AttributeMap.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

// One instance per attribute of the supplier; other attributes are absent (null).
public class AttributeMap {

    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.getBaseValues().forEach((attribute, base) -> instances.put(attribute, new AttributeInstance(base)));
    }

    @Nullable
    public AttributeInstance m_22146_(Attribute pAttribute) {
        return instances.get(pAttribute);
    }
}
