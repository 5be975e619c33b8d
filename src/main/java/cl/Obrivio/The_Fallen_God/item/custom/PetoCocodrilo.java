/*
 * Armor item that GeckoLib draws with its own model. createGeoRenderer gives GeckoLib a provider
 * that builds one EscamasRender on the first request and then keeps returning it.
 * getAnimatableInstanceCache exposes the cache created with the item. registerControllers adds
 * nothing, so the model has no animation controllers.
 */
package cl.Obrivio.The_Fallen_God.item.custom;

import cl.Obrivio.The_Fallen_God.item.client.Armor.EscamasRender;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Crocodile-scale chestplate, drawn by GeckoLib through EscamasRender.
 */
public class PetoCocodrilo extends ArmorItem implements GeoItem {

    /**
     * Created once per item instance, with the item as its owner, and returned unchanged by
     * getAnimatableInstanceCache, so GeckoLib reads the same animation data on every call.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public PetoCocodrilo(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(material, type, properties);
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        // Only one provider is handed over per call, and its renderer field lives as long as
        // GeckoLib keeps that provider.
        consumer.accept(new GeoRenderProvider() {
            private EscamasRender renderer;

            @Override
            public @Nullable <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(
                    @Nullable T livingEntity, ItemStack itemStack,
                    @Nullable EquipmentSlot equipmentSlot,
                    @Nullable HumanoidModel<T> original
            ) {
                // Built on first use and shared by every entity and slot.
                if (this.renderer == null)
                    this.renderer = new EscamasRender();

                // The entity, stack, slot and original model are never read, so every piece of
                // this class on every wearer shares this one renderer.
                return this.renderer;
            }
        });
    }

    /**
     * No controllers are registered, so the model is drawn without controller-driven animation.
     */
    @Override public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
