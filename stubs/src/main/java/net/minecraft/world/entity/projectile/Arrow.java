// Stand-in for Minecraft 1.21 net.minecraft.world.entity.projectile.Arrow: an arrow that gives its tipped effects to what it hurts.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }

    public Arrow(Level level, LivingEntity owner, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(EntityType.ARROW, owner, level, pickupItemStack);
    }

    @Override
    protected void doPostHurtEffects(LivingEntity target) {
        // Only the stack's custom effects are applied, unlike vanilla, which also gives the base
        // potion's effects at an eighth of their duration.
        for (MobEffectInstance effect : pickupItemStack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY).customEffects()) {
            target.addEffect(new MobEffectInstance(effect), getOwner());
        }
    }
}
