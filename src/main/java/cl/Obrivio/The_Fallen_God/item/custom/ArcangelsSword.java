/*
 * Sword that builds a stacking Hallow buff on its wielder and spends a full stack on a projectile.
 * Every hit plays a slash sound and sends server-side particles. On the server, a player's hit on
 * a glowing target raises Hallow by one level, up to amplifier 4. A hit on a target without glow
 * marks it with Glowing, so the usual order is to mark first and stack afterwards. Right-clicking
 * at amplifier 4 fires a CaballeroProyectil at the nearest living entity within 15 blocks and
 * removes Hallow.
 */
package cl.Obrivio.The_Fallen_God.item.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroProyectil;
import cl.Obrivio.The_Fallen_God.sound.ModSounds;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class ArcangelsSword extends SwordItem {

    /**
     * nextFloat() is below 1, so the `<= 1f` check always passes and every hit on a target without
     * glow marks it.
     */
    private static final float EFFECT_CHANCE = 1f;
    /**
     * 100 ticks is 5 seconds.
     */
    private static final int GLOWING_DURATION = 100;

    /**
     * 200 ticks is 10 seconds, and each new stack restarts this full duration.
     */
    private static final int HALLOW_DURATION = 200;

    public ArcangelsSword(Tier tier, Properties properties) {
        super(tier, properties);
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {

        RandomSource random = attacker.getRandom();

        // With a null player the sound is heard by everyone nearby, the attacker included, and its
        // pitch varies between 0.9 and 1.1.
        attacker.level().playSound(
                null,
                attacker.blockPosition(),
                ModSounds.NEUTRAL_SLASH.get(),
                attacker.getSoundSource(),
                0.8f,
                0.9f + random.nextFloat() * 0.2f
        );

        // Only players gain Hallow or apply the mark, and only on the server.
        if (!attacker.level().isClientSide() && attacker instanceof Player player) {

            if (target.hasEffect(MobEffects.GLOWING)) {


                MobEffectInstance currentHallow = player.getEffect(ModEffects.HALLOW_EFFECT);
                // -1 stands for no Hallow, so the first stack comes out as amplifier 0.
                int currentAmplifier = (currentHallow != null) ? currentHallow.getAmplifier() : -1;

                // For example, amplifier 3 becomes 4, and amplifier 4 stays at 4, which is the
                // level that use() checks for.
                int nextAmplifier = Math.min(4, currentAmplifier + 1);



                // Not ambient and with visible particles; adding it replaces the old instance, so
                // the 200-tick duration restarts.
                player.addEffect(new MobEffectInstance(
                        ModEffects.HALLOW_EFFECT,
                        HALLOW_DURATION,
                        nextAmplifier,
                        false,
                        true
                ));


                // The pitch rises with the stack, from 1.0 at amplifier 0 to 1.6 at amplifier 4.
                player.level().playSound(
                        null,
                        player.blockPosition(),
                        SoundEvents.EXPERIENCE_ORB_PICKUP,
                        SoundSource.PLAYERS,
                        0.6f,
                        1.0f + nextAmplifier * 0.15f
                );

            } else if (random.nextFloat() <= EFFECT_CHANCE) {

                target.addEffect(new MobEffectInstance(
                        MobEffects.GLOWING,
                        GLOWING_DURATION,
                        0
                ));
            }
        }

        // Particles are sent only from the server level.
        if (attacker.level() instanceof ServerLevel serverLevel) {
            spawnCorruptParticles(serverLevel, target);
        }

        return super.hurtEnemy(stack, target, attacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        
        if (!level.isClientSide()) {
            MobEffectInstance hallowEffect = player.getEffect(ModEffects.HALLOW_EFFECT);
            
            // A full stack (amplifier 4) is required. Below that the item passes and does nothing.
            if (hallowEffect != null && hallowEffect.getAmplifier() >= 4) {
                // Can return null, in which case the shot follows the player's look direction.
                LivingEntity target = findTarget(player, level, 15.0);
                
                shootCaballeroProjectile(player, target);
                
                // The whole stack is spent even if the projectile could not be created.
                player.removeEffect(ModEffects.HALLOW_EFFECT);
                level.playSound(null, player.blockPosition(), SoundEvents.ZOMBIE_VILLAGER_CURE, SoundSource.PLAYERS, 1.0f, 1.5f);

                // CONSUME ends the use here; PASS below lets normal handling go on.
                return InteractionResultHolder.consume(stack);
            }
        }
        
        return InteractionResultHolder.pass(stack);
    }

    private LivingEntity findTarget(Player player, Level level, double range) {
        // Grows the player's box by 15 blocks on each axis, so it is a cube, and targets near its
        // corners can be about 26 blocks away.
        AABB area = player.getBoundingBox().inflate(range);
        List<LivingEntity> entities = level.getEntitiesOfClass(LivingEntity.class, area, e -> e != player && e.isAlive());
        
        // Picks the nearest entity by squared distance. On a tie, a glowing entity wins because
        // false sorts before true. An empty list gives null.
        return entities.stream()
                .min(Comparator.comparingDouble((LivingEntity e) -> e.distanceToSqr(player))
                        .thenComparing(e -> !e.hasEffect(MobEffects.GLOWING)))
                .orElse(null);
    }

    private void shootCaballeroProjectile(Player player, LivingEntity target) {
        // use() calls this only on the server, where the level is a ServerLevel.
        ServerLevel level = (ServerLevel) player.level();
        
        // If creation fails or yields another type, nothing is fired.
        if (ModEntities.CABALLERO_PROYECTIL.get().create(level) instanceof CaballeroProyectil projectile) {
            // Spawns just below eye height, at the player's horizontal centre.
            projectile.setPos(player.getX(), player.getEyeY() - 0.1, player.getZ());
            projectile.setOwner(player);

            float baseWeaponDamage = (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE);
            // Damage is the player's attack damage attribute plus 5, so an attribute of 8 gives
            // 13.
            projectile.setDamage(baseWeaponDamage + 5.0f);

            Vec3 dir;
            if (target != null) {

                // Aims from the eyes toward the target's mid-height, then normalises the vector so
                // shoot() controls the speed alone.
                dir = new Vec3(target.getX() - player.getX(), 
                               target.getY(0.5) - player.getEyeY(), 
                               target.getZ() - player.getZ()).normalize();
            } else {

                dir = player.getLookAngle();
            }

            // Fires at speed 1.6 with zero spread.
            projectile.shoot(dir.x, dir.y, dir.z, 1.6f, 0.0f);
            
            level.addFreshEntity(projectile);
        }
    }

    private void spawnCorruptParticles(ServerLevel level, LivingEntity target) {

        RandomSource random = level.random;

        double centerX = target.getX();
        // The particle cloud is centred at 60% of the target's height.
        double centerY = target.getY() + target.getBbHeight() * 0.6;
        double centerZ = target.getZ();

        // Twelve sends of one particle each, every one with its own random spread and colour.
        for (int i = 0; i < 12; i++) {

            // Each offset lies in [-0.5, 0.5).
            double dx = random.nextDouble() - 0.5;
            double dy = random.nextDouble() - 0.5;
            double dz = random.nextDouble() - 0.5;

            // Red ranges from 1.0 to 1.15, green is fixed at 1, and blue ranges from 0 to 0.1,
            // giving yellow dust.
            float r = 1.0f + random.nextFloat() * 0.15f;
            float g = 1.0f;
            float b = 0.0f + random.nextFloat() * 0.1f;

            level.sendParticles(
                    new DustParticleOptions(new Vector3f(r, g, b), 1.1f),
                    centerX, centerY, centerZ,
                    1,
                    dx, dy, dz,
                    0.25
            );
        }
    }
}
