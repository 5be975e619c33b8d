// Stand-in for Minecraft 1.21 net.minecraft.world.item.ArmorItem: only what the mod calls, plain state.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    protected final Type type;
    protected final Holder<ArmorMaterial> material;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Item.Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public Holder<ArmorMaterial> getMaterial() {
        return material;
    }

    public EquipmentSlot getEquipmentSlot() {
        return type.getSlot();
    }

    /** Swaps the held piece with whatever is worn in its slot. */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Unlike the game, this skips the binding-curse check, leaves the held stack intact, and
        // returns EMPTY instead of the held stack when the slot was empty.
        ItemStack held = player.getItemInHand(hand);
        EquipmentSlot slot = this.getEquipmentSlot();
        ItemStack worn = player.getItemBySlot(slot);
        if (ItemStack.matches(held, worn)) {
            return InteractionResultHolder.fail(held);
        }
        player.setItemSlot(slot, held.copy());
        ItemStack result = worn.isEmpty() ? ItemStack.EMPTY : worn.copy();
        return InteractionResultHolder.sidedSuccess(result, level.isClientSide());
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, 11, "helmet"),
        CHESTPLATE(EquipmentSlot.CHEST, 16, "chestplate"),
        LEGGINGS(EquipmentSlot.LEGS, 15, "leggings"),
        BOOTS(EquipmentSlot.FEET, 13, "boots"),
        BODY(EquipmentSlot.BODY, 16, "body");

        private final EquipmentSlot slot;
        private final int unitDurability;

        /**
         * The name is dropped here; the game keeps it as the type's name.
         */
        Type(EquipmentSlot slot, int unitDurability, String name) {
            this.slot = slot;
            this.unitDurability = unitDurability;
        }

        public int getDurability(int durabilityFactor) {
            return this.unitDurability * durabilityFactor;
        }

        public EquipmentSlot getSlot() {
            return slot;
        }
    }
}
