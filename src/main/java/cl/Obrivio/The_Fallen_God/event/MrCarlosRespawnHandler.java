/*
 * Schedules a replacement MrCarlos one in-game day after one dies, and spawns it when that time
 * comes, with the schedule kept across server restarts. On death the server records the home bed
 * position, or else the death position, with a target game time in a per-dimension SavedData
 * queue. Once a second the server tick drains every level's queue, spawning each due entry at its
 * position with the same home bed. The queue is the only shared state, written by the death
 * handler and emptied by the tick handler.
 */
package cl.Obrivio.The_Fallen_God.event;

import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.custom.MrCarlos;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

@EventBusSubscriber(modid = "the_fallen_god", bus = EventBusSubscriber.Bus.GAME)
public class MrCarlosRespawnHandler {

    // 1. Captura el momento exacto de la muerte
    @SubscribeEvent
    public static void onEntityDeath(net.neoforged.neoforge.event.entity.living.LivingDeathEvent event) {
        // The ServerLevel binding supplies the level whose saved data is used; client-side deaths
        // are skipped because the queue exists only on the server.
        if (event.getEntity() instanceof MrCarlos mrCarlos && !mrCarlos.level().isClientSide() && mrCarlos.level() instanceof net.minecraft.server.level.ServerLevel level) {

            // Obtenemos su casa
            BlockPos respawnPos = mrCarlos.getHomeBedPos().orElse(mrCarlos.blockPosition());

            // Calculamos el tiempo exacto de 1 día de Minecraft
            long targetTick = level.getGameTime() + 24000L;

            // Guardamos la orden en la base de datos
            MrCarlosSaveData saveData = MrCarlosSaveData.get(level);
            saveData.addPendingRespawn(respawnPos, targetTick);
        }
    }

    // 2. Revisa la base de datos cada segundo
    @SubscribeEvent
    public static void onServerTick(net.neoforged.neoforge.event.tick.ServerTickEvent.Post event) {
        // The modulo limits the scan to one tick in twenty, about once a second, so a respawn can
        // come up to 19 ticks after its target time.
        if (event.getServer().getTickCount() % 20 != 0) return;

        // Each dimension has its own queue, so an entry respawns in the level where its MrCarlos
        // died.
        for (net.minecraft.server.level.ServerLevel level : event.getServer().getAllLevels()) {
            MrCarlosSaveData saveData = MrCarlosSaveData.get(level);

            if (!saveData.isEmpty()) {
                saveData.processRespawns(level);
            }
        }
    }

    // --- LA BASE DE DATOS PERMANENTE ---
    public static class MrCarlosSaveData extends net.minecraft.world.level.saveddata.SavedData {

        // Clase interna para guardar los datos en cola
        public record PendingData(BlockPos pos, long tick) {}
        /**
         * Entries keep insertion order and may hold duplicates; each stores a block position and
         * the absolute game time at which it becomes due.
         */
        private final java.util.List<PendingData> pendingList = new java.util.ArrayList<>();

        public static MrCarlosSaveData get(net.minecraft.server.level.ServerLevel level) {
            // Returns the instance cached by the level's data storage, loading it from the file
            // named mrcarlos_respawns on first use or creating an empty one; the null argument
            // means no data-fixer type is applied.
            return level.getDataStorage().computeIfAbsent(
                    new net.minecraft.world.level.saveddata.SavedData.Factory<>(MrCarlosSaveData::new, MrCarlosSaveData::load, null),
                    "mrcarlos_respawns"
            );
        }

        public void addPendingRespawn(BlockPos pos, long tick) {
            pendingList.add(new PendingData(pos, tick));
            // Marking dirty makes the storage write this instance at the next save; without it a
            // queued respawn could be lost on shutdown.
            this.setDirty();
        }

        public boolean isEmpty() { return pendingList.isEmpty(); }

        public void processRespawns(net.minecraft.server.level.ServerLevel level) {
            long currentTime = level.getGameTime();
            boolean changed = false;

            // Iteramos hacia atrás por seguridad al borrar de una lista
            for (int i = pendingList.size() - 1; i >= 0; i--) {
                // Walking from the end means removing index i does not shift the entries still to
                // be visited.
                PendingData data = pendingList.get(i);

                // ¿Ya pasó 1 día (o más)?
                if (currentTime >= data.tick()) {
                    BlockPos pos = data.pos();

                    // Cargamos el chunk temporalmente para que la entidad nazca aunque nadie la mire
                    if (!level.isLoaded(pos)) {
                        // A PORTAL ticket of radius 1 on the chunk holding pos asks the chunk
                        // source to load the area, and is requested only when pos is not already
                        // loaded.
                        level.getChunkSource().addRegionTicket(net.minecraft.server.level.TicketType.PORTAL, new net.minecraft.world.level.ChunkPos(pos), 1, pos);
                    }

                    // create can return null, for example when the type is not enabled in this
                    // level; the entry is still removed below, so such a respawn is dropped rather
                    // than retried.
                    MrCarlos newCarlos = ModEntities.MR_CARLOS.get().create(level);
                    if (newCarlos != null) {
                        // Centres the entity on the block one above pos, so for a bed at (10, 64,
                        // -3) it appears at (10.5, 65.0, -2.5) facing yaw 0.
                        newCarlos.moveTo(pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5, 0.0F, 0.0F);
                        newCarlos.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), net.minecraft.world.entity.MobSpawnType.EVENT, null);
                        // Keeping the same home means its next death schedules a respawn at this
                        // position again.
                        newCarlos.setHomeBedPos(pos);
                        level.addFreshEntity(newCarlos);
                    }

                    pendingList.remove(i); // Lo sacamos de la cola para siempre
                    changed = true;
                }
            }

            if (changed) this.setDirty(); // Avisamos a Minecraft que guarde los cambios
        }

        // --- GUARDAR EN EL DISCO DURO ---
        public static MrCarlosSaveData load(CompoundTag tag, net.minecraft.core.HolderLookup.Provider provider) {
            MrCarlosSaveData data = new MrCarlosSaveData();
            // Type 10 selects compound entries; a missing key yields an empty list and so an empty
            // queue.
            ListTag list = tag.getList("PendingRespawns", 10);
            for (int i = 0; i < list.size(); i++) {
                CompoundTag t = list.getCompound(i);
                // Pos is the packed long written by save, decoded back with BlockPos.of.
                BlockPos pos = BlockPos.of(t.getLong("Pos"));
                long tick = t.getLong("Tick");
                data.pendingList.add(new PendingData(pos, tick));
            }
            return data;
        }

        @Override
        public CompoundTag save(CompoundTag tag, net.minecraft.core.HolderLookup.Provider provider) {
            ListTag list = new ListTag();
            for (PendingData data : pendingList) {
                CompoundTag t = new CompoundTag();
                t.putLong("Pos", data.pos().asLong());
                t.putLong("Tick", data.tick());
                list.add(t);
            }
            tag.put("PendingRespawns", list);
            return tag;
        }
    }
}
