// Stand-in for Minecraft 1.21 net.minecraft.world.entity.ai.attributes.AttributeSupplier: only what the mod calls, plain state.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.ImmutableMap;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;

public class AttributeSupplier {
    private final Map<Holder<Attribute>, AttributeInstance> instances;

    AttributeSupplier(Map<Holder<Attribute>, AttributeInstance> instances) { this.instances = ImmutableMap.copyOf(instances); }

    public static Builder builder() { return new Builder(); }

    public boolean hasAttribute(Holder<Attribute> attribute) { return instances.containsKey(attribute); }

    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance inst = instances.get(attribute);
        if (inst == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return inst.getValue();
    }

    @Nullable
    public AttributeInstance createInstance(Holder<Attribute> attribute) {
        AttributeInstance template = instances.get(attribute);
        if (template == null) return null;
        AttributeInstance inst = new AttributeInstance(attribute);
        // Only the base value is copied; Minecraft's createInstance also copies the template's
        // modifiers into the new instance.
        inst.setBaseValue(template.getBaseValue());
        return inst;
    }

    public static class Builder {
        private final Map<Holder<Attribute>, AttributeInstance> builder = new HashMap<>();

        public Builder() {}

        public Builder add(Holder<Attribute> attribute) { return add(attribute, attribute.value().getDefaultValue()); }

        public Builder add(Holder<Attribute> attribute, double value) {
            AttributeInstance inst = new AttributeInstance(attribute);
            inst.setBaseValue(value);
            builder.put(attribute, inst);
            return this;
        }

        public AttributeSupplier build() { return new AttributeSupplier(builder); }
    }
}
