/*
 * Runs a wave-based combat trial on the server. When a survival player comes within five blocks,
 * the altar picks one of three fixed wave sets at random and spawns its waves one after another.
 * Once the last wave's mobs are all dead or gone, it drops a dungeon key and then breaks itself.
 * The static tick dispatches on the saved State and tracks spawned mobs by UUID, so a wave ends
 * only when none of them can be found alive. Each phase change also writes the matching
 * AltarMazmorraBlock state, and all progress (the chosen set and the mob UUIDs included) is saved
 * to NBT so a reloaded trial resumes where it stopped.
 */
package cl.Obrivio.The_Fallen_God.block.entity;

import cl.Obrivio.The_Fallen_God.block.custom.AltarMazmorraBlock;
import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.ai.MaldeanoType;
import cl.Obrivio.The_Fallen_God.entity.custom.CorruptIllager;
import cl.Obrivio.The_Fallen_God.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class AltarMazmorraEntity extends BlockEntity {

    // --- ESTADOS INTERNOS ---
    private enum State {
        INACTIVE, WAVE_ACTIVE, EJECTING_REWARD, COMPLETED
    }

    /**
     * One spawn instruction: count copies of type. The variant is applied only when the spawned
     * mob is a CorruptIllager, and a null variant leaves the mob as finalizeSpawn made it.
     */
    public record WaveEntry(EntityType<? extends Mob> type, @Nullable MaldeanoType variant, int count) {
    }

    // --- LISTA DE CONJUNTOS (SETS) DE OLEADAS ---
    private static final List<List<List<WaveEntry>>> LIST_OF_WAVE_SETS = List.of(
            // === SET 1: POR DEFECTO ===
            // Oleada 1: Dos vigías y un ballestero.
            // Oleada 2: Dos vigías, un ballestero y un berserker.
            // Oleada 3: Dos vigías, un berserker, dos ballesteros y un mago.
            List.of(List.of(new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.GUARD, 2), new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.CROSSBOW, 1)), List.of(new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.GUARD, 2), new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.CROSSBOW, 1), new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.BERSERKER, 1)), List.of(new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.GUARD, 2), new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.BERSERKER, 1), new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.CROSSBOW, 2),  new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.MAGE, 1))),

            // === SET 2: EL ZOOLOGICO ===
            // Oleada 1: Dos berserkers.
            // Oleada 2: Dos berserkers y dos vigías.
            // Oleada 3: Tres berserkers, un mago y dos ballesteros.
            List.of(List.of(new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.BERSERKER, 2)), List.of(new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.BERSERKER, 2), new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.GUARD, 2)), List.of(new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.BERSERKER, 3),new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.MAGE, 1), new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.CROSSBOW, 2))),

            // === SET 3: LAS AUTOMETRALLETAS ===
            // Oleada 1: Tres ballesteros.
            // Oleada 2: Dos ballesteros, un vigía y un mago.
            // Oleada 3: Tres vigías, dos ballesteros y dos magos.
            List.of(List.of(new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.CROSSBOW, 3)), List.of(new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.CROSSBOW, 2), new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.MAGE, 1), new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.GUARD, 1)), List.of(new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.GUARD, 3), new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.MAGE, 2), new WaveEntry(ModEntities.CORRUPT_ILLAGER.get(), MaldeanoType.CROSSBOW, 2)))
    );

    /**
     * currentWave is one-based once a trial starts. 0 means no wave has spawned yet, 1 to 3 name
     * the wave spawned most recently, and tick compares it with the set size to choose between the
     * next wave and completion.
     */
    private State currentState = State.INACTIVE;
    private int currentWave = 0;

    // Índice del set de oleadas elegido para la prueba actual
    private int selectedWaveSetIndex = 0;

    /**
     * UUIDs are kept instead of entity references so the list can be written to NBT; tick prunes
     * it on every tick while a wave is active.
     */
    private final List<UUID> activeMobUUIDs = new ArrayList<>();
    private int cooldownTicks = 0;
    private int ejectingTicks = 0;

    public AltarMazmorraEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ALTAR_MAZMORRA_ENTITY.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, AltarMazmorraEntity altar) {
        if (level.isClientSide) return;

        if (altar.currentState == State.INACTIVE) {
            // Only players within 5 blocks of the altar's corner coordinates who are neither in
            // creative nor in spectator mode start the trial; triggerFromCreative bypasses this
            // check.
            Player target = level.getNearestPlayer(pos.getX(), pos.getY(), pos.getZ(), 5.0,
                    p -> p instanceof Player player && (!player.isCreative() && !player.isSpectator()));

            if (target != null) {
                altar.startTrial();
            }
        }
        else if (altar.currentState == State.WAVE_ACTIVE) {
            // A mob counts as finished when the server can no longer find it by UUID or it is
            // dead, so removed or despawned mobs end a wave just like killed ones. The non-server
            // branch treats every UUID as finished.
            altar.activeMobUUIDs.removeIf(uuid -> {
                if (level instanceof ServerLevel server) {
                    return server.getEntity(uuid) == null || !server.getEntity(uuid).isAlive();
                }
                return true;
            });

            if (altar.activeMobUUIDs.isEmpty()) {
                // IMPORTANTE: Usamos el índice guardado para obtener el set correcto
                List<List<WaveEntry>> activeSet = LIST_OF_WAVE_SETS.get(altar.selectedWaveSetIndex);

                // Example with a three-wave set: after wave 2 is cleared, currentWave is 2 and 2 <
                // 3, so spawnWave(3) runs. After wave 3 is cleared, 3 < 3 fails and completeTrial
                // runs, so completion needs the last wave emptied, not just spawned.
                if (altar.currentWave < activeSet.size()) {
                    altar.spawnWave(altar.currentWave + 1);
                } else {
                    altar.completeTrial();
                }
            }
        }
        else if (altar.currentState == State.EJECTING_REWARD) {
            altar.ejectingTicks++;
            // At 100 ticks (five seconds at 20 ticks per second) the altar shows an explosion
            // burst and a stone-break sound, then removes itself with drops disabled. This also
            // removes the block entity, which ends ticking.
            if (altar.ejectingTicks >= 100) {
                if (level instanceof ServerLevel server) {
                    server.sendParticles(ParticleTypes.EXPLOSION, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 5, 0.2, 0.2, 0.2, 0.0);
                    server.playSound(null, pos, SoundEvents.STONE_BREAK, SoundSource.BLOCKS, 1.0f, 0.8f);
                }
                level.destroyBlock(pos, false);
            }
        }
    }

    /**
     * Each trial restarts from wave zero with a freshly drawn set. The index must be chosen before
     * spawnWave(1), which reads it.
     */
    private void startTrial() {
        currentState = State.WAVE_ACTIVE;
        currentWave = 0;

        if (level != null) {
            // Elegimos el set de oleadas al azar
            selectedWaveSetIndex = level.random.nextInt(LIST_OF_WAVE_SETS.size());

            level.playSound(null, worldPosition, SoundEvents.TRIAL_SPAWNER_DETECT_PLAYER, SoundSource.BLOCKS, 1.5f, 1.0f);
        }

        updateBlockState(AltarMazmorraBlock.State.ACTIVE);
        spawnWave(1);
    }

    /**
     * Spawns every entry of the one-based waveNumber (list index waveNumber - 1) from the saved
     * set and records each spawned mob. On a non-server level nothing changes, not even
     * currentWave.
     */
    private void spawnWave(int waveNumber) {
        if (level instanceof ServerLevel server) {
            this.currentWave = waveNumber;

            // USAMOS EL SET GUARDADO
            List<WaveEntry> entries = LIST_OF_WAVE_SETS.get(selectedWaveSetIndex).get(waveNumber - 1);

            for (WaveEntry entry : entries) {
                for (int i = 0; i < entry.count(); i++) {
                    Mob mob = entry.type().create(server);
                    if (mob != null) {
                        // Each offset lies in [-2, 2) and the int cast truncates toward zero, so
                        // mobs land within one block of the altar on X and Z, one block up. For
                        // example, nextDouble 0.1 gives -1.6, which becomes -1. Anything in (-1,
                        // 1) becomes 0, which makes the altar's own column the most likely spot.
                        double offsetX = (level.random.nextDouble() - 0.5) * 4.0;
                        double offsetZ = (level.random.nextDouble() - 0.5) * 4.0;
                        BlockPos spawnPos = worldPosition.offset((int)offsetX, 1, (int)offsetZ);

                        mob.moveTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5, level.random.nextFloat() * 360f, 0f);
                        mob.finalizeSpawn(server, server.getCurrentDifficultyAt(spawnPos), MobSpawnType.EVENT, null);

                        // The variant is set after finalizeSpawn so it has the final say, and
                        // health is refilled to whatever maximum the mob has once the variant is
                        // applied.
                        if (mob instanceof CorruptIllager ci && entry.variant() != null) {
                            ci.setVariant(entry.variant());
                            ci.setHealth(ci.getMaxHealth());
                        }
                        server.addFreshEntity(mob);
                        // A UUID is recorded only for mobs actually created; if create returns
                        // null, that entry yields fewer mobs and the wave can end sooner.
                        activeMobUUIDs.add(mob.getUUID());

                        server.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, spawnPos.getX() + 0.5, spawnPos.getY() + 0.5, spawnPos.getZ() + 0.5, 15, 0.2, 0.2, 0.2, 0.05);
                    }
                }
            }
            level.playSound(null, worldPosition, SoundEvents.TRIAL_SPAWNER_SPAWN_MOB, SoundSource.BLOCKS, 1.0f, 1.0f);
            setChanged();
        }
    }

    /**
     * Drops one dungeon key just above the altar with the normal pickup delay and enters the
     * reward phase. ejectingTicks restarts from zero so the 100-tick countdown in tick always runs
     * in full.
     */
    private void completeTrial() {
        currentState = State.EJECTING_REWARD;
        cooldownTicks = 0;
        ejectingTicks = 0;
        updateBlockState(AltarMazmorraBlock.State.EJECTING_REWARD);

        if (level instanceof ServerLevel server) {
            ItemStack reward = new ItemStack(ModItems.LLAVE_MAZMORRA.get(), 1);
            ItemEntity item = new ItemEntity(server,
                    worldPosition.getX() + 0.5,
                    worldPosition.getY() + 1.2,
                    worldPosition.getZ() + 0.5,
                    reward);
            item.setDefaultPickUpDelay();
            server.addFreshEntity(item);

            server.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, worldPosition.getX() + 0.5, worldPosition.getY() + 1.0, worldPosition.getZ() + 0.5, 50, 0.5, 0.5, 0.5, 0.1);
        }
        level.playSound(null, worldPosition, SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.BLOCKS, 1.2f, 1.0f);
        setChanged();
    }

    /**
     * Changes only the ALTAR_STATE property of the block at this position. Flag 3 notifies
     * neighbours and sends the change to clients, and a block without that property is left
     * untouched.
     */
    private void updateBlockState(AltarMazmorraBlock.State newState) {
        if (level != null && !level.isClientSide) {
            BlockState currentState = level.getBlockState(worldPosition);
            if (currentState.hasProperty(AltarMazmorraBlock.ALTAR_STATE)) {
                level.setBlock(worldPosition, currentState.setValue(AltarMazmorraBlock.ALTAR_STATE, newState), 3);
            }
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // State is saved by ordinal, so the order of the State constants is part of the save
        // format.
        tag.putInt("State", currentState.ordinal());
        tag.putInt("CurrentWave", currentWave);
        // Without this index, a reloaded trial would read its remaining waves from set 0 instead
        // of the set it started with.
        tag.putInt("SelectedWaveSet", selectedWaveSetIndex); // IMPORTANTE GUARDAR ESTO
        tag.putInt("Cooldown", cooldownTicks);
        tag.putInt("EjectingTicks", ejectingTicks);

        ListTag mobList = new ListTag();
        for (UUID uuid : activeMobUUIDs) {
            // Each UUID is stored as an int-array tag, which is why loading asks for list element
            // type 11.
            mobList.add(NbtUtils.createUUID(uuid));
        }
        tag.put("ActiveMobs", mobList);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        int stateIdx = tag.getInt("State");
        // Clamping keeps a bad value from throwing: a missing key reads as 0 (INACTIVE), and an
        // out-of-range ordinal such as 7 becomes the last constant.
        currentState = State.values()[Mth.clamp(stateIdx, 0, State.values().length - 1)];
        currentWave = tag.getInt("CurrentWave");
        // The set index is clamped the same way, so a saved 5 with three sets loads as set 2.
        selectedWaveSetIndex = Mth.clamp(tag.getInt("SelectedWaveSet"), 0, LIST_OF_WAVE_SETS.size() - 1);
        cooldownTicks = tag.getInt("Cooldown");
        ejectingTicks = tag.getInt("EjectingTicks");

        // The list is cleared before reading so UUIDs held before the load do not survive it; 9 is
        // the list tag type.
        activeMobUUIDs.clear();
        if (tag.contains("ActiveMobs", 9)) {
            ListTag mobList = tag.getList("ActiveMobs", 11);
            for (Tag t : mobList) {
                activeMobUUIDs.add(NbtUtils.loadUUID(t));
            }
        }
    }

    /**
     * Starts the trial without the proximity check, but only from INACTIVE. It returns false while
     * a trial or its reward phase is running, so repeated calls cannot restart or reshuffle a
     * trial in progress.
     */
    public boolean triggerFromCreative() {
        if (currentState == State.INACTIVE) {
            startTrial();
            return true;
        }
        return false;
    }
}
