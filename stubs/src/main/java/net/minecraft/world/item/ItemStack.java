// Stand-in for Minecraft 1.21 net.minecraft.world.item.ItemStack: only what the mod calls, plain state.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Void) null);

    /** Count, then item id and damage; holds only the plain item data, not the component map. */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of(
            (buf, stack) -> {
                ByteBufCodecs.VAR_INT.encode(buf, stack.isEmpty() ? 0 : stack.getCount());
                if (!stack.isEmpty()) {
                    ByteBufCodecs.STRING_UTF8.encode(buf, String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem())));
                    ByteBufCodecs.VAR_INT.encode(buf, stack.getDamageValue());
                }
            },
            buf -> {
                int count = ByteBufCodecs.VAR_INT.decode(buf);
                if (count <= 0) {
                    return ItemStack.EMPTY;
                }
                Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(ByteBufCodecs.STRING_UTF8.decode(buf)));
                ItemStack stack = new ItemStack(item == null ? Items.AIR : item, count);
                stack.setDamageValue(ByteBufCodecs.VAR_INT.decode(buf));
                return stack;
            });

    private int count;
    private int damage;
    @Nullable
    private final Item item;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
        this.components = new LinkedHashMap<>(this.item.components);
    }

    private ItemStack(@Nullable Void unused) {
        this.item = null;
        this.count = 0;
        this.components = new LinkedHashMap<>();
    }

    private ItemStack(Item item, int count, int damage, Map<DataComponentType<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.damage = damage;
        this.components = new LinkedHashMap<>(components);
    }

    public boolean isEmpty() {
        return this.item == null || this.item == Items.AIR || this.count <= 0;
    }

    public Item getItem() {
        return this.isEmpty() ? Items.AIR : this.item;
    }

    public boolean is(Item item) {
        return this.getItem() == item;
    }

    public int getCount() {
        return this.isEmpty() ? 0 : this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void limitSize(int maxSize) {
        if (!this.isEmpty() && this.getCount() > maxSize) {
            this.setCount(maxSize);
        }
    }

    public void grow(int increment) {
        this.setCount(this.getCount() + increment);
    }

    public void shrink(int decrement) {
        this.grow(-decrement);
    }

    public void consume(int amount, @Nullable LivingEntity entity) {
        if (!(entity instanceof Player player && player.getAbilities().instabuild)) {
            this.shrink(amount);
        }
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, this.getCount());
        ItemStack result = this.copyWithCount(taken);
        this.shrink(taken);
        return result;
    }

    public ItemStack copy() {
        return this.isEmpty() ? EMPTY : new ItemStack(this.item, this.count, this.damage, this.components);
    }

    public ItemStack copyWithCount(int count) {
        if (this.isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = this.copy();
        copy.setCount(count);
        return copy;
    }

    public int getMaxStackSize() {
        // Read from the item's field; the game reads the stack's max-stack-size component, so a
        // value set on the stack is ignored here.
        return this.getItem().maxStackSize;
    }

    public boolean isStackable() {
        return this.getMaxStackSize() > 1 && (!this.isDamageableItem() || !this.isDamaged());
    }

    public int getMaxDamage() {
        return this.getItem().getMaxDamage(this);
    }

    public boolean isDamageableItem() {
        // Only the max damage is checked; the game also treats a stack with the unbreakable
        // component as not damageable.
        return this.getMaxDamage() > 0;
    }

    public boolean isDamaged() {
        return this.isDamageableItem() && this.damage > 0;
    }

    public int getDamageValue() {
        return this.damage;
    }

    public void setDamageValue(int damage) {
        this.damage = Math.max(0, Math.min(damage, Math.max(0, this.getMaxDamage())));
    }

    /** Adds damage; at full damage the stack breaks (shrinks by one). Creative players take none. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Damage is applied as given on either side; the game cuts it by Unbreaking, runs only on
        // the server and plays the break effects through the entity.
        if (!this.isDamageableItem() || amount <= 0) {
            return;
        }
        if (entity instanceof Player player && player.getAbilities().instabuild) {
            return;
        }
        int newDamage = this.damage + amount;
        if (newDamage >= this.getMaxDamage()) {
            this.shrink(1);
            this.damage = 0;
        } else {
            this.damage = newDamage;
        }
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> component) {
        return (T) this.components.get(component);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> component, T defaultValue) {
        T value = this.get(component);
        return value != null ? value : defaultValue;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> component, @Nullable T value) {
        if (value == null) {
            return (T) this.components.remove(component);
        }
        return (T) this.components.put(component, value);
    }

    public boolean isCorrectToolForDrops(BlockState state) {
        return this.getItem().isCorrectToolForDrops(this, state);
    }

    public float getDestroySpeed(BlockState state) {
        return this.getItem().getDestroySpeed(this, state);
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return this.getItem().use(level, player, hand);
    }

    public InteractionResult useOn(UseOnContext context) {
        // Passes straight to the item; the game first returns PASS for a player in adventure mode
        // when the block is not allowed, and awards a use statistic on success.
        return this.getItem().useOn(context);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity livingEntity) {
        return this.getItem().finishUsingItem(this, level, livingEntity);
    }

    public int getUseDuration(LivingEntity entity) {
        return this.getItem().getUseDuration(this, entity);
    }

    public void inventoryTick(Level level, Entity entity, int inventorySlot, boolean isCurrentItem) {
        if (!this.isEmpty()) {
            this.getItem().inventoryTick(this, level, entity, inventorySlot, isCurrentItem);
        }
    }

    public boolean hurtEnemy(LivingEntity enemy, Player player) {
        return this.getItem().hurtEnemy(this, enemy, player);
    }

    public void postHurtEnemy(LivingEntity enemy, Player player) {
        this.getItem().postHurtEnemy(this, enemy, player);
    }

    public static boolean isSameItem(ItemStack stack, ItemStack other) {
        return stack.is(other.getItem());
    }

    public static boolean isSameItemSameComponents(ItemStack stack, ItemStack other) {
        if (!stack.is(other.getItem())) {
            return false;
        }
        if (stack.isEmpty() && other.isEmpty()) {
            return true;
        }
        return stack.damage == other.damage && Objects.equals(stack.components, other.components);
    }

    public static boolean matches(ItemStack stack, ItemStack other) {
        return stack == other || (stack.getCount() == other.getCount() && isSameItemSameComponents(stack, other));
    }

    @Override
    public String toString() {
        return this.getCount() + " " + this.getItem();
    }
}
