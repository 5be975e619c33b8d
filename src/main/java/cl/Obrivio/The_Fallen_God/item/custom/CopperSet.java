/*
 * Copper armor that calls lightning onto its wearer, with GeckoLib rendering through CopperRender.
 * Each server inventory tick, only the first worn copper piece runs the checks, so the logic runs
 * once per player per tick. With one to three pieces worn, lightning may strike during
 * thunderstorms. With all four worn, the player must keep ENERGIZADO active; otherwise a counter
 * in the player's persistent data reaches 60 ticks and lightning strikes. Any other piece count
 * removes that counter.
 */
package cl.Obrivio.The_Fallen_God.item.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.item.ModArmorMaterials;
import cl.Obrivio.The_Fallen_God.item.client.Armor.CopperRender;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CopperSet extends ArmorItem implements GeoItem {

    /**
     * Per-item GeckoLib animation cache, returned by getAnimatableInstanceCache().
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public CopperSet(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(material, type, properties);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Runs for copper stacks anywhere in the inventory, not only worn ones. With no pieces
        // worn, each such stack reaches the removal in the else branch.
        if (entity instanceof Player player && !level.isClientSide()) {
            int copperPieces = getCopperArmorCount(player);

            // Only the first worn copper piece runs the checks, once per tick.
            if (copperPieces > 0 && !isFirstWornCopperPiece(player, stack)) {
                return;
            }
            
            // Partial sets take the random storm risk.
            if (copperPieces > 0 && copperPieces < 4) {
                applyLightningDanger(player, level, copperPieces);
            }

            if (copperPieces == 4) {
                if (!player.hasEffect(ModEffects.ENERGIZADO)) {
                    // Contador de ticks sin el buff; al llegar al límite cae un rayo
                    int timer = player.getPersistentData().getInt("CopperSet_NoBuffTimer") + 1;
                    player.getPersistentData().putInt("CopperSet_NoBuffTimer", timer);

                    // 60 ticks = 3 segundos
                    if (timer >= 60) {
                        strikePlayerWithLightning(player, level, "chat.the_fallen_god.copper_set_lightning");
                        // After the strike the counter restarts, so without the buff a full set is
                        // struck every 60 ticks.
                        player.getPersistentData().putInt("CopperSet_NoBuffTimer", 0);
                    }
                } else {
                    // Con el buff activo, reiniciamos el contador
                    player.getPersistentData().putInt("CopperSet_NoBuffTimer", 0);
                }
            } else {
                // Por si se quitó una pieza, reseteamos
                player.getPersistentData().remove("CopperSet_NoBuffTimer");
            }
        }
    }

    /**
     * Applies only while it is thundering and the sky is visible.
     */
    private void applyLightningDanger(Player player, Level level, int pieces) {
        if (level.isThundering()) {
            BlockPos pos = player.blockPosition();
            
            // Solo se atrae el rayo si el cielo es visible, también desde bajo el agua
            if (level.canSeeSky(pos) || level.canSeeSkyFromBelowWater(pos)) {
                // The chance is 0.3% per piece per tick: two pieces give 0.006, or 0.015 in water.
                float baseChance = 0.003f * pieces; 
                
                // En el agua la probabilidad se multiplica x2.5
                if (player.isInWater()) {
                    baseChance *= 2.5f;
                }

                if (level.random.nextFloat() < baseChance) {
                    // A different message is shown when the player is in water.
                    String messageKey = player.isInWater() ? 
                            "chat.the_fallen_god.zap" : 
                            "chat.the_fallen_god.copper_attracted_lightning";
                    
                    strikePlayerWithLightning(player, level, messageKey);
                }
            }
        }
    }

    private void strikePlayerWithLightning(Player player, Level level, String messageKey) {
        // Creation can return null, and then there is neither a strike nor a message.
        LightningBolt lightningBolt = EntityType.LIGHTNING_BOLT.create(level);
        if (lightningBolt != null) {
            // The bolt lands at the player's feet.
            lightningBolt.moveTo(player.getX(), player.getY(), player.getZ());
            level.addFreshEntity(lightningBolt);

            // Passing true shows the text above the hotbar instead of in chat.
            player.displayClientMessage(Component.translatable(messageKey), true);
        }
    }

    /**
     * A piece counts as copper when it is armor whose material is exactly the copper material
     * holder.
     */
    private static boolean isCopperPiece(ItemStack armorStack) {
        return armorStack.getItem() instanceof ArmorItem armorItem &&
                armorItem.getMaterial() == ModArmorMaterials.COPPER_ARMOR_MATERIAL;
    }

    /**
     * Returns true only when this exact stack object is the first copper piece found in armor-slot
     * order, and false when none is worn.
     */
    private static boolean isFirstWornCopperPiece(Player player, ItemStack stack) {
        for (ItemStack armorStack : player.getArmorSlots()) {
            if (isCopperPiece(armorStack)) {
                return armorStack == stack;
            }
        }
        return false;
    }

    /**
     * Counts copper pieces across the armor slots, so the result is between 0 and 4.
     */
    public static int getCopperArmorCount(Player player) {
        int count = 0;
        for (ItemStack armorStack : player.getArmorSlots()) {
            if (isCopperPiece(armorStack)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        // Each provider builds its CopperRender on first request and reuses it after that.
        consumer.accept(new GeoRenderProvider() {
            private CopperRender renderer;

            @Override
            public @Nullable <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(
                    @Nullable T livingEntity, ItemStack itemStack,
                    @Nullable EquipmentSlot equipmentSlot,
                    @Nullable HumanoidModel<T> original
            ) {
                if (this.renderer == null)
                    this.renderer = new CopperRender();

                return this.renderer;
            }
        });
    }

    /**
     * No animation controllers are registered.
     */
    @Override public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
