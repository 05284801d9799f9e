// Stand-in for the host's class net.minecraft.world.entity.ai.attributes.AttributeMap.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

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

    // Each attribute's base value and modifiers, as an entity saves them.
    public ListTag save() {
        ListTag list = new ListTag();
        instances.forEach((attribute, instance) -> {
            CompoundTag tag = new CompoundTag();
            // Minecraft writes the attribute's registry name here, not its description id.
            tag.m_128359_("Name", attribute.getDescriptionId());
            tag.m_128347_("Base", instance.getBaseValue());
            ListTag modifiers = new ListTag();
            // Every modifier is written, while Minecraft saves only the permanent ones.
            for (AttributeModifier modifier : instance.getModifiers()) {
                CompoundTag m = new CompoundTag();
                m.m_128362_("UUID", modifier.getId());
                m.m_128359_("Name", modifier.getName());
                m.m_128347_("Amount", modifier.getAmount());
                m.m_128405_("Operation", modifier.getOperation().ordinal());
                modifiers.add(m);
            }
            tag.m_128365_("Modifiers", modifiers);
            list.add(tag);
        });
        return list;
    }

    // Restores what save wrote into the attributes this map has.
    public void load(ListTag list) {
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            instances.forEach((attribute, instance) -> {
                if (attribute.getDescriptionId().equals(tag.m_128461_("Name"))) {
                    instance.m_22100_(tag.m_128459_("Base"));
                    List.copyOf(instance.getModifiers()).forEach(modifier -> instance.m_22120_(modifier.getId()));
                    ListTag modifiers = tag.m_128437_("Modifiers", 10);
                    for (int j = 0; j < modifiers.size(); j++) {
                        CompoundTag m = modifiers.m_128728_(j);
                        instance.m_22125_(new AttributeModifier(m.m_128342_("UUID"), m.m_128461_("Name"), m.m_128459_("Amount"),
                                AttributeModifier.Operation.values()[m.m_128451_("Operation")]));
                    }
                }
            });
        }
    }
}
