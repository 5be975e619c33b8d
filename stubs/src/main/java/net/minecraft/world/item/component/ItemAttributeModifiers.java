// Stand-in for Minecraft 1.21 net.minecraft.world.item.component.ItemAttributeModifiers: only what the mod calls, plain state.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record ItemAttributeModifiers(List<Entry> modifiers, boolean showInTooltip) {
    public static Builder builder() {
        return new Builder();
    }

    public record Entry(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlot slot) {
    }

    public static class Builder {
        private final List<Entry> entries = new ArrayList<>();

        /**
         * Takes an EquipmentSlot here, where Minecraft's builder takes an EquipmentSlotGroup.
         */
        public Builder add(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlot slot) {
            this.entries.add(new Entry(attribute, modifier, slot));
            return this;
        }

        public ItemAttributeModifiers build() {
            return new ItemAttributeModifiers(List.copyOf(entries), true);
        }
    }
}
