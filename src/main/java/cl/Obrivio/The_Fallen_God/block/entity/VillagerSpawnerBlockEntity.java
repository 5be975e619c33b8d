/*
 * Turns a placed spawner block into a single villager. While the block's ACTIVE property is set,
 * each server tick checks for nearby creative players; if there are none, it spawns a
 * biome-matched villager with no profession on top of the block and replaces the block with air.
 * Because the block is removed in that same step, each block spawns only once. The villager's type
 * comes from biome tags first, then from keywords in the biome's registry path, and falls back to
 * plains.
 */
package cl.Obrivio.The_Fallen_God.block.entity;

import cl.Obrivio.The_Fallen_God.block.custom.VillagerSpawnerBlock;
import cl.Obrivio.The_Fallen_God.util.ModTags;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class VillagerSpawnerBlockEntity extends BlockEntity {

    public VillagerSpawnerBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.VILLAGER_SPAWNER_BE.get(), pos, blockState);
    }

    /**
     * Does nothing on the client or while ACTIVE is false, so an inactive block stays in place
     * indefinitely.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, VillagerSpawnerBlockEntity blockEntity) {
        if (!(level instanceof ServerLevel serverLevel) || !state.getValue(VillagerSpawnerBlock.ACTIVE)) {
            return;
        }

        // Inflating the block's 1x1x1 box by 8 on every side gives a 17x17x17 region centred on
        // the block; any creative, non-spectator player inside it holds the spawn back for that
        // tick.
        AABB aabb = new AABB(pos).inflate(8.0D);
        List<Player> creativePlayers = level.getEntitiesOfClass(Player.class, aabb, player -> player.isCreative() && !player.isSpectator());

        if (!creativePlayers.isEmpty()) {
            return;
        }

        blockEntity.spawnVillagerAndRemove(serverLevel, pos);
    }

    private void spawnVillagerAndRemove(ServerLevel level, BlockPos pos) {
        Holder<Biome> biomeHolder = level.getBiome(pos);
        VillagerType villagerType = getVillagerTypeForBiome(biomeHolder);

        Villager villager = EntityType.VILLAGER.create(level);
        if (villager != null) {
            // Top centre of the block (x+0.5, y+1, z+0.5), so the villager stands on the block's
            // position and not inside a neighbour.
            double spawnX = pos.getX() + 0.5D;
            double spawnY = pos.getY() + 1.0D;
            double spawnZ = pos.getZ() + 0.5D;

            villager.moveTo(spawnX, spawnY, spawnZ, level.getRandom().nextFloat() * 360.0F, 0.0F);
            // finalizeSpawn runs before the villager data is written, so the biome type and NONE
            // profession set afterwards are the values kept.
            villager.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), MobSpawnType.COMMAND, null);

            villager.setVillagerData(villager.getVillagerData().setType(villagerType));
            villager.setVillagerData(villager.getVillagerData().setProfession(VillagerProfession.NONE));
            // Keeps the villager from despawning.
            villager.setPersistenceRequired();

            level.addFreshEntity(villager);
        }

        // Flag 3 notifies neighbours and sends the change to clients. The block is removed even
        // when create returned null, so a failed spawn still uses up the block.
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /**
     * Tags take precedence over name matching, and within each stage the first match wins. For
     * example, with no tag hit, a path of snowy_taiga matches "snow" before "taiga" and gives the
     * snow type, and any path containing "forest" gives taiga.
     */
    private VillagerType getVillagerTypeForBiome(Holder<Biome> biomeHolder) {
        if (biomeHolder.is(ModTags.Biomes.IS_JUNGLE)) return getVillagerType("jungle");
        if (biomeHolder.is(ModTags.Biomes.IS_SNOWY)) return getVillagerType("snow");
        if (biomeHolder.is(ModTags.Biomes.IS_DESERT)) return getVillagerType("desert");
        if (biomeHolder.is(ModTags.Biomes.IS_SAVANNA)) return getVillagerType("savanna");
        if (biomeHolder.is(ModTags.Biomes.IS_TAIGA)) return getVillagerType("taiga");
        if (biomeHolder.is(ModTags.Biomes.IS_SWAMP)) return getVillagerType("swamp");

        if (biomeHolder.unwrapKey().isPresent()) {
            String biomePath = biomeHolder.unwrapKey().get().location().getPath().toLowerCase();

            if (biomePath.contains("jungle")) return getVillagerType("jungle");
            if (biomePath.contains("snow") || biomePath.contains("tundra") || biomePath.contains("ice")) return getVillagerType("snow");
            if (biomePath.contains("desert")) return getVillagerType("desert");
            if (biomePath.contains("savanna")) return getVillagerType("savanna");
            if (biomePath.contains("taiga") || biomePath.contains("forest")) return getVillagerType("taiga");
            if (biomePath.contains("swamp")) return getVillagerType("swamp");
        }

        return VillagerType.PLAINS;
    }

    private VillagerType getVillagerType(String typeKey) {
        // Looks up the type in the minecraft namespace; a null result falls back to plains.
        VillagerType type = BuiltInRegistries.VILLAGER_TYPE.get(ResourceLocation.withDefaultNamespace(typeKey));
        return type != null ? type : VillagerType.PLAINS;
    }
}
