/*
 * Sword that may corrupt its target on hit. Each hit plays a slash sound at the attacker's
 * position. With a 35% chance, the hit applies CORRUPT_EFFECT at amplifier 0 for 120 ticks. On the
 * server it also sends purple dust particles around the target, and then normal sword hit handling
 * runs.
 */
package cl.Obrivio.The_Fallen_God.item.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.sound.ModSounds;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

import org.joml.Vector3f;

public class CorruptedSword extends SwordItem {

    private static final float EFFECT_CHANCE = 0.35f;  // ~35% al golpear

    private static final int EFFECT_DURATION = 120;    // duración del efecto (6 segundos)

    public CorruptedSword(Tier tier, Properties properties) {
        super(tier, properties);
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {

        RandomSource random = attacker.getRandom();


        attacker.level().playSound(
                null, // null = lo oyen todos los jugadores cercanos
                attacker.blockPosition(),
                ModSounds.EVIL_SLASH.get(),
                attacker.getSoundSource(),
                0.8f,
                0.9f + random.nextFloat() * 0.2f
        );


        // nextFloat() lies in [0, 1), so the check passes on roughly 35% of hits. Unlike the
        // Arcangel sword, this check does not test for a server side or a player attacker.
        if (random.nextFloat() <= EFFECT_CHANCE) {
            target.addEffect(new MobEffectInstance(
                    ModEffects.CORRUPT_EFFECT,
                    EFFECT_DURATION,
                    0
            ));
        }


        // Particles are sent only from the server level.
        if (attacker.level() instanceof ServerLevel serverLevel) {
            spawnCorruptParticles(serverLevel, target);
        }

        return super.hurtEnemy(stack, target, attacker);
    }


    private void spawnCorruptParticles(ServerLevel level, LivingEntity target) {

        RandomSource random = level.random;

        double centerX = target.getX();
        // The cloud is centred at 60% of the target's height.
        double centerY = target.getY() + target.getBbHeight() * 0.6;
        double centerZ = target.getZ();

        // Twelve sends of one particle each, every one with its own random spread and colour.
        for (int i = 0; i < 12; i++) {

            double dx = random.nextDouble() - 0.5;
            double dy = random.nextDouble() - 0.5;
            double dz = random.nextDouble() - 0.5;

            // Red ranges from 0.65 to 0.8, green is 0, and blue ranges from 0.9 to 1.0, giving
            // purple dust.
            float r = 0.65f + random.nextFloat() * 0.15f;
            float g = 0.0f;
            float b = 0.9f + random.nextFloat() * 0.1f;

            level.sendParticles(
                    new DustParticleOptions(new Vector3f(r, g, b), 1.1f),
                    centerX,
                    centerY,
                    centerZ,
                    1,
                    dx,
                    dy,
                    dz,
                    0.25
            );
        }
    }
}
