// Stand-in for Minecraft 1.21 net.minecraft.world.entity.player.Player: only what the mod calls, plain state.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** The player's name stands in for its GameProfile (authlib is not part of the stand-in). */
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final String name;
    @Nullable public AbstractContainerMenu containerMenu;
    private final List<Component> systemMessages = new ArrayList<>();
    private final List<Component> overlayMessages = new ArrayList<>();

    public Player(Level level, BlockPos pos, float yRot, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        // This is the offline-mode UUID for the name; Minecraft takes the UUID from the game
        // profile.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.ATTACK_DAMAGE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.1)
                .add(Attributes.ATTACK_SPEED)
                .add(Attributes.ATTACK_KNOCKBACK);
    }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }

    /**
     * Here creative comes from instabuild and spectator is always false; Minecraft derives both
     * from the game mode.
     */
    public boolean isCreative() { return abilities.instabuild; }
    @Override
    public boolean isSpectator() { return false; }

    @Override
    public Component getName() { return Component.literal(name); }
    @Override
    public String getScoreboardName() { return name; }

    // ---- messages: kept so they can be read back ----
    public void sendSystemMessage(Component message) { systemMessages.add(message); }
    public void displayClientMessage(Component message, boolean overlay) {
        if (overlay) overlayMessages.add(message); else systemMessages.add(message);
    }
    /** Chat messages sent to this player (sendSystemMessage and non-overlay displayClientMessage). */
    public List<Component> getSystemMessages() { return systemMessages; }
    /** Action-bar messages (displayClientMessage with overlay = true). */
    public List<Component> getOverlayMessages() { return overlayMessages; }

    public OptionalInt openMenu(@Nullable MenuProvider provider) { return OptionalInt.empty(); }
    /**
     * Minecraft falls back to the player's own inventory menu; here the field becomes null.
     */
    public void closeContainer() { containerMenu = null; }

    // ---- equipment comes from the inventory ----
    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) { return inventory.getBySlot(slot); }
    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { inventory.setBySlot(slot, stack); }
    @Override
    public Iterable<ItemStack> getArmorSlots() { return inventory.armor; }

    /** NeoForge: the mining speed for the block, passed through PlayerEvent.BreakSpeed (-1 when cancelled). */
    public float getDigSpeed(BlockState state, @Nullable BlockPos pos) {
        // Only the held item's speed is used; Minecraft also applies efficiency, haste, mining
        // fatigue, water and airborne penalties before the event.
        float speed = inventory.getSelected().getDestroySpeed(state);
        PlayerEvent.BreakSpeed event = NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(this, state, speed, pos));
        return event.isCanceled() ? -1.0F : event.getNewSpeed();
    }

    /** The player right-clicks an entity with the item in that hand (the server's handling of the interact packet). */
    public net.minecraft.world.InteractionResult interactOn(net.minecraft.world.entity.Entity entity, net.minecraft.world.InteractionHand hand) {
        if (isSpectator()) return net.minecraft.world.InteractionResult.PASS;
        // Minecraft falls back to the held item's own interaction when the entity passes; this
        // stub returns the entity's result as is.
        return entity.interact(this, hand);
    }

    public boolean addItem(ItemStack stack) { return inventory.add(stack); }

    @Nullable
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) { return drop(stack, false, includeThrowerName); }

    @Nullable
    public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        // dropAround and includeThrowerName are ignored, and the item gets ItemEntity's random
        // push rather than one along the look direction.
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        item.setPickUpDelay(40);
        if (!level().isClientSide) level().addFreshEntity(item);
        return item;
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        return super.isInvulnerableTo(source) || abilities.invulnerable && !source.is(net.minecraft.world.damagesource.DamageTypes.GENERIC_KILL);
    }

    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.tick();
        if (!level().isClientSide && containerMenu != null && !containerMenu.stillValid(this)) closeContainer();
        if (getPose() == Pose.STANDING || getPose() == Pose.CROUCHING) setPose(isShiftKeyDown() && !abilities.flying ? Pose.CROUCHING : Pose.STANDING);
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    @Override
    public void aiStep() {
        inventory.tick();
        super.aiStep();
    }

    /** A melee hit with the main hand: the target is hurt by the player's attack damage, and a landed hit on a living target goes through the weapon's hurtEnemy. */
    public void attack(Entity target) {
        ItemStack weapon = getMainHandItem();
        if (target.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE))
                && target instanceof LivingEntity living && weapon.hurtEnemy(living, this)) {
            weapon.postHurtEnemy(living, this);
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("SelectedItemSlot", inventory.selected);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        inventory.selected = tag.getInt("SelectedItemSlot");
    }
}
