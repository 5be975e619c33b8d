/*
 * Runs a server-side timer for each player holding PLANTILLA_MALVADA in either hand while standing
 * in a desert or snowy biome, keeping the elapsed ticks and the biome kind in the player's
 * persistent NBT. At 10 and 20 seconds it sends warning messages; at 30 seconds it changes the
 * weather and spawns a sandstorm in deserts or an ice golem in snowy biomes ahead of the player,
 * then clears the timer. Letting go of the item, leaving those biomes or switching between the two
 * kinds restarts the count.
 */
package cl.Obrivio.The_Fallen_God.event;

import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "the_fallen_god")
public class ModItemEvents {

    /**
     * Both keys are always removed together, so the presence of TIMER_KEY means a count is in
     * progress.
     */
    private static final String TIMER_KEY = "TheFallenGod_TemplateTimer";
    private static final String BIOME_TYPE_KEY = "TheFallenGod_BiomeType";

    /**
     * Common-namespace biome tags; the checks below also accept specific biome ids directly, so
     * those biomes count even if missing from the tags.
     */
    private static final TagKey<Biome> IS_DESERT = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("c", "is_desert"));
    private static final TagKey<Biome> IS_SNOWY = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("c", "is_snowy"));

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();

        // Post ticks fire on both sides; the timer, messages and spawns only run on the server.
        if (player.level().isClientSide() || !(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        boolean isHoldingTemplate = player.getMainHandItem().is(ModItems.PLANTILLA_MALVADA.get()) ||
                player.getOffhandItem().is(ModItems.PLANTILLA_MALVADA.get());

        CompoundTag persistentData = serverPlayer.getPersistentData();

        if (!isHoldingTemplate) {
            if (persistentData.contains(TIMER_KEY)) {
                persistentData.remove(TIMER_KEY);
                persistentData.remove(BIOME_TYPE_KEY);
            }
            return;
        }

        BlockPos pos = serverPlayer.blockPosition();
        Holder<Biome> biomeHolder = serverPlayer.level().getBiome(pos);

        boolean isDesert = biomeHolder.is(IS_DESERT) || biomeHolder.is(ResourceLocation.withDefaultNamespace("desert"))
                || biomeHolder.is(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "plains_desert"))
                || biomeHolder.is(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "corrupt_desert"));

        boolean isSnowy = biomeHolder.is(IS_SNOWY) || biomeHolder.is(ResourceLocation.withDefaultNamespace("snowy_plains"))
                || biomeHolder.is(ResourceLocation.withDefaultNamespace("ice_spikes")) || biomeHolder.is(ResourceLocation.withDefaultNamespace("snowy_slopes"))
                || biomeHolder.is(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "plains_tundra"))
                || biomeHolder.is(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "corrupt_tundra"));

        if (!isDesert && !isSnowy) {
            if (persistentData.contains(TIMER_KEY)) {
                persistentData.remove(TIMER_KEY);
                persistentData.remove(BIOME_TYPE_KEY);
            }
            return;
        }

        // A biome that passes both tests is treated as desert, because both this choice and the
        // spawn branch test isDesert first.
        String currentBiomeType = isDesert ? "DESERT" : "SNOW";
        int currentTicks = persistentData.getInt(TIMER_KEY);
        String savedBiomeType = persistentData.getString(BIOME_TYPE_KEY);

        // Entering the other biome kind, or starting with no kind saved, resets the counter to 0
        // before this tick is counted, so a desert count never carries into a snowy one.
        if (!currentBiomeType.equals(savedBiomeType)) {
            currentTicks = 0;
            persistentData.putString(BIOME_TYPE_KEY, currentBiomeType);
        }

        currentTicks++;
        persistentData.putInt(TIMER_KEY, currentTicks);

        // At 20 ticks per second, tick 400 gives seconds 20 and remainder 0, so each stage fires
        // on exactly one tick: 200, then 400, then the spawn at 600.
        int seconds = currentTicks / 20;
        int tickRemainder = currentTicks % 20;

        if (tickRemainder == 0) {

            if (seconds == 10) {
                serverPlayer.sendSystemMessage(Component.translatable("chat.the_fallen_god.hand_trembling"));
            }

            else if (seconds == 20) {
                serverPlayer.sendSystemMessage(Component.translatable("chat.the_fallen_god.stalker_warning"));
            }

            else if (seconds >= 30) {

                // The cast holds because the client side returned early above.
                ServerLevel serverLevel = (ServerLevel) serverPlayer.level();

                Vec3 lookVec = serverPlayer.getLookAngle();
                // Only the horizontal look components are used, so looking level puts the point 8
                // blocks ahead, while a steep pitch shrinks them and brings the point close to the
                // player.
                Vec3 spawnVec = serverPlayer.position().add(lookVec.x * 8.0, 0.0, lookVec.z * 8.0);
                BlockPos spawnPos = BlockPos.containing(spawnVec);

                // Snaps the point to the top motion-blocking, non-leaf block so the entity appears
                // on the surface rather than inside terrain or in the air.
                spawnPos = serverLevel.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, spawnPos);

                if (isDesert) {
                    serverPlayer.sendSystemMessage(Component.translatable("chat.the_fallen_god.sandstorm_warning"));
                    // Clear time 0 and 6000 ticks (five minutes) of rain with thunder; the snowy
                    // branch passes thunder as false.
                    serverLevel.setWeatherParameters(0, 6000, true, true);

                    ModEntities.SANDSTORM_ENTITY.get().spawn(serverLevel, spawnPos, MobSpawnType.EVENT);

                } else {
                    serverPlayer.sendSystemMessage(Component.translatable("chat.the_fallen_god.blizzard_warning"));
                    serverLevel.setWeatherParameters(0, 6000, true, false);

                    ModEntities.GOLEM_DE_HIELO.get().spawn(serverLevel, spawnPos, MobSpawnType.EVENT);
                }

                // Clearing both keys ends this cycle; if the player keeps holding the template in
                // the biome, the next tick starts a new count from 1 and the whole sequence
                // repeats.
                persistentData.remove(TIMER_KEY);
                persistentData.remove(BIOME_TYPE_KEY);
            }
        }
    }
}
