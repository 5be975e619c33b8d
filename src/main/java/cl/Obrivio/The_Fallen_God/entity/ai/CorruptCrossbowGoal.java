package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.entity.custom.CorruptIllager;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.phys.Vec3;

/**
 * Kite-and-shoot for the crossbow variant: backs off under 7 blocks, holds still from 7 to 15,
 * chases beyond 15, and fires whenever the target is in sight within 15.
 */
public class CorruptCrossbowGoal extends Goal {
    private final CorruptIllager mob;
    private int attackDelay = 0;

    public CorruptCrossbowGoal(CorruptIllager mob) {
        this.mob = mob;
        // MOVE y LOOK para que pueda moverse mientras te apunta
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        // Nos aseguramos de que sea una ballesta para que no active otras lógicas raras
        return target != null
                && target.isAlive()
                && mob.getVariant() == MaldeanoType.CROSSBOW;
    }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (target == null) return;

        // 1. Mantener la mirada fija en el jugador
        mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        // The body follows the head so the model faces the target while shooting.
        mob.yBodyRot = mob.yHeadRot;

        double distSqr = mob.distanceToSqr(target);

        // LÓGICA DE RETROCESO (Rango corto: menor a 7 bloques / 49 cuadrados)
        if (distSqr < 49.0) {
            // Calcula un punto 5 bloques más lejos del jugador, en línea recta
            Vec3 vec = mob.position().subtract(target.position()).normalize().scale(5.0);
            // Mueve al maldeano a 1.35 de velocidad (más rápido que caminando)
            mob.getNavigation().moveTo(mob.getX() + vec.x, mob.getY(), mob.getZ() + vec.z, 1.35D);

            // LÓGICA DE DISPARO (Rango seguro: de 7 a 15 bloques)
        } else if (distSqr <= 225.0) {
            // Se frena en seco y se queda quieto a metralletearte
            mob.getNavigation().stop();

            // LÓGICA DE PERSECUCIÓN (Rango largo: más de 15 bloques)
        } else {
            // Te persigue a una velocidad normal (1.1)
            mob.getNavigation().moveTo(target, 1.1D);
        }

        // 3. Lógica de disparo (dispara hasta 15 bloques de distancia)
        if (mob.getSensing().hasLineOfSight(target) && distSqr <= 225.0) {
            // A shot needs 35 consecutive ticks in sight and range; the animation at 25 leads the
            // arrow by 10 ticks.
            attackDelay++;

            // A los 25 ticks: Reproducir animación de disparo (interpretada como recarga)
            if (attackDelay == 25) {
                mob.triggerAnim("attack_controller", "anim_shoot");
            }

            // A los 35 ticks: Soltar la flecha
            if (attackDelay >= 35) {
                ItemStack mainHand = mob.getMainHandItem();

                if (mainHand.is(Items.CROSSBOW)) {
                    ItemStack tippedArrow = new ItemStack(Items.TIPPED_ARROW);

                    // Color Corrompido 4853326
                    MobEffectInstance corruptEffect = new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 200, 0);
                    PotionContents potionContents = new PotionContents(
                            Optional.empty(),
                            Optional.of(4853326),
                            List.of(corruptEffect)
                    );
                    tippedArrow.set(DataComponents.POTION_CONTENTS, potionContents);

                    // Loads the arrow straight into the held crossbow so performShooting fires it
                    // without a charging step.
                    mainHand.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(tippedArrow));

                    // Disparo físico
                    ((CrossbowItem) Items.CROSSBOW).performShooting(
                            mob.level(),
                            mob,
                            InteractionHand.MAIN_HAND,
                            mainHand,
                            1.6F,
                            12.0F,
                            target
                    );
                }
                // The counter restarts even without a crossbow in hand, in which case nothing is
                // fired that cycle.
                attackDelay = 0; // Reiniciar ciclo
            }
        } else {
            attackDelay = 0; // Si pierde la línea de visión, no dispara
        }
    }
}
