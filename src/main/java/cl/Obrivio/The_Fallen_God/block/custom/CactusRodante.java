/*
 * Cactus block that, once triggered, replaces itself with a rolling CactusRodanteE entity launched
 * horizontally. It can be triggered by a player stepping on it, by a player entering one of four
 * detection boxes, or by a non-sticky piston pushing it sideways. Every trigger goes through
 * prepararRodado, which stores TRIGGERED and TRIGGER_DIR and schedules a tick 15 ticks later. That
 * tick spawns the entity facing TRIGGER_DIR with the block's CORRUPT flag and removes the block.
 * While untriggered, the block keeps polling through random ticks, neighbour updates and a 10-tick
 * recheck while a player is within 16 blocks.
 */
package cl.Obrivio.The_Fallen_God.block.custom;

import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.custom.CactusRodanteE;
import cl.Obrivio.The_Fallen_God.worldgen.biome.ModBiomes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.piston.PistonHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.phys.AABB;

public class CactusRodante extends Block {

    /**
     * Direction set at placement; used as the launch direction when no better one is found.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Launch direction recorded at trigger time and read by the scheduled launch tick.
     */
    public static final DirectionProperty TRIGGER_DIR = DirectionProperty.create("trigger_dir", Direction.Plane.HORIZONTAL);
    /**
     * Mirrors whether the block's biome is in the corrupt list; refreshed on scheduled ticks and
     * handed to the spawned entity.
     */
    public static final BooleanProperty CORRUPT = BooleanProperty.create("corrupt");
    /**
     * Once true, random ticks stop and the next scheduled tick performs the launch.
     */
    public static final BooleanProperty TRIGGERED = BlockStateProperties.TRIGGERED;

    public CactusRodante(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(TRIGGER_DIR, Direction.NORTH)
                .setValue(CORRUPT, false)
                .setValue(TRIGGERED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, TRIGGER_DIR, CORRUPT, TRIGGERED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Faces back toward the placer: a player looking north places it with FACING south.
        // TRIGGER_DIR starts equal so it always holds a horizontal value.
        Direction facing = context.getHorizontalDirection().getOpposite();
        return this.defaultBlockState()
                .setValue(FACING, facing)
                .setValue(TRIGGER_DIR, facing);
    }

    // ==============================================================================
    // 1. RANDOM TICK: Revisar Jugadores
    // ==============================================================================

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        // Triggered blocks rely only on their pending launch tick.
        return !state.getValue(TRIGGERED);
    }

    /**
     * Detection is not done here; the random tick is turned into a scheduled tick one game tick
     * later, so all checks live in tick.
     */
    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Si ya está activado, no revisar
        if (!state.getValue(TRIGGERED)) {
            // Programar tick inmediato para revisar jugadores
            level.scheduleTick(pos, this, 1);
        }
    }

    // ==============================================================================
    // 2. TRIGGER INMEDIATO: Jugador Pisa Encima
    // ==============================================================================

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Only players on the server count; they take 4 damage from the sweet berry bush source
        // before the launch is prepared.
        if (!level.isClientSide && entity instanceof Player player) {
            if (!state.getValue(TRIGGERED)) {
                // Hacer daño al jugador
                entity.hurt(level.damageSources().sweetBerryBush(), 4.0f);

                // Activar inmediatamente
                Direction dirToPlayer = Direction.orderedByNearest(player)[0];

                // Si está justo encima o debajo, usar dirección base
                if (dirToPlayer.getAxis().isVertical()) {
                    // A mostly vertical view would give UP or DOWN, which cannot be launched
                    // along, so FACING is used instead.
                    dirToPlayer = state.getValue(FACING);
                }

                prepararRodado(level, pos, state, dirToPlayer);
            }
        }

        // Default step handling runs for every entity, whether or not it triggered the cactus.
        super.stepOn(level, pos, state, entity);
    }

    // ==============================================================================
    // 3. SISTEMA DE TICK PROGRAMADO
    // ==============================================================================

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.isClientSide()) return;

        // 1. Actualizar bioma si cambió
        boolean isInCorruptBiome = isCorruptBiome(level.getBiome(pos));
        if (state.getValue(CORRUPT) != isInCorruptBiome) {
            state = state.setValue(CORRUPT, isInCorruptBiome);
            // The local state is reassigned so the checks below see the updated CORRUPT value that
            // the launch copies.
            level.setBlock(pos, state, 3);
        }

        // 2. Si ya está activado, lanzar entidad
        if (state.getValue(TRIGGERED)) {
            // Reaching here with TRIGGERED set means the 15-tick delay from prepararRodado has
            // passed.
            Direction finalDirection = state.getValue(TRIGGER_DIR);
            spawnCactusDireccional(level, pos, finalDirection);
            return;
        }

        // 3. Verificar pistones que empujen ESTE cactus específico
        Direction pushDir = findPistonPushDirection(level, pos);
        if (pushDir != null) {
            prepararRodado(level, pos, state, pushDir);
            return;
        }

        // 4. Revisar jugadores cercanos
        Direction detectedDir = detectPlayerDirection(level, pos);
        if (detectedDir != null) {
            prepararRodado(level, pos, state, detectedDir);
        } else {
            // Sin jugadores en las zonas de detección: revisar si hay alguno cerca
            Player nearestPlayer = level.getNearestPlayer(
                    pos.getX(), pos.getY(), pos.getZ(),
                    16.0, // Radio de detección
                    false
            );

            if (nearestPlayer != null) {
                // Hay jugador cerca, revisar de nuevo pronto
                level.scheduleTick(pos, this, 10); // 0.5 segundos
            }
            // Si no hay jugador, dejar que randomTick lo despierte después
        }
    }

    // ==============================================================================
    // 4. PREPARAR RODADO
    // ==============================================================================

    private void prepararRodado(Level level, BlockPos pos, BlockState state, Direction targetDir) {
        // Feedback: Sonido de romper pasto/arena
        level.playSound(null, pos, SoundEvents.GRASS_BREAK, SoundSource.BLOCKS, 1.0f, 0.8f);
        level.playSound(null, pos, SoundEvents.SAND_BREAK, SoundSource.BLOCKS, 0.8f, 0.6f);

        // Marcar como activado
        BlockState newState = state
                .setValue(TRIGGERED, true)
                .setValue(TRIGGER_DIR, targetDir);

        // Flag 3 notifies neighbours and sends the new state to clients.
        level.setBlock(pos, newState, 3);

        // Discard any earlier pending check so the launch keeps the full delay.
        if (level instanceof ServerLevel serverLevel) {
            // With TRIGGERED already stored, an older pending 1, 5 or 10 tick check would
            // otherwise reach the launch branch early.
            serverLevel.getBlockTicks().clearArea(new BoundingBox(pos));
        }

        // Programar lanzamiento en 0.75 segundos (15 ticks = ~0.75 segundos)
        level.scheduleTick(pos, this, 15);
    }

    // ==============================================================================
    // 5. DETECCIÓN DE JUGADORES
    // ==============================================================================

    private static AABB getDetectionBox(BlockPos pos, Direction dir) {
        // Each box is 3 blocks wide around the cactus column, spans from one block below to two
        // above, and reaches 6 blocks out from the matching face. Example: a cactus at (10,64,10)
        // gets a NORTH box of x 9 to 12, y 63 to 66, z 4 to 10.
        double minY = pos.getY() - 1.0;
        double maxY = pos.getY() + 2.0;

        return switch (dir) {
            case NORTH -> new AABB(pos.getX() - 1, minY, pos.getZ() - 6,
                    pos.getX() + 2, maxY, pos.getZ());
            case SOUTH -> new AABB(pos.getX() - 1, minY, pos.getZ() + 1,
                    pos.getX() + 2, maxY, pos.getZ() + 7);
            case WEST -> new AABB(pos.getX() - 6, minY, pos.getZ() - 1,
                    pos.getX(), maxY, pos.getZ() + 2);
            case EAST -> new AABB(pos.getX() + 1, minY, pos.getZ() - 1,
                    pos.getX() + 7, maxY, pos.getZ() + 2);
            // Vertical directions have no box; detectPlayerDirection skips the null.
            default -> null;
        };
    }

    /**
     * Boxes are tested in the horizontal plane's order, and the boxes overlap near the corners, so
     * a player standing in two of them triggers the first direction in that order.
     */
    private static Direction detectPlayerDirection(ServerLevel level, BlockPos pos) {
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            AABB box = getDetectionBox(pos, dir);
            if (box != null && !level.getEntitiesOfClass(Player.class, box).isEmpty()) {
                return dir;
            }
        }
        return null;
    }

    // ==============================================================================
    // 6. DETECTAR PISTONES (Empujado Directo)
    // ==============================================================================

    private Direction findPistonPushDirection(Level level, BlockPos pos) {
        // A piston head pushes this block when it faces back at it: a head to the WEST that faces
        // EAST pushes east, and EAST is returned.
        for (Direction dir : Direction.values()) {
            BlockPos adjPos = pos.relative(dir);
            BlockState adjState = level.getBlockState(adjPos);

            if (adjState.is(Blocks.PISTON_HEAD)) {
                Direction headFacing = adjState.getValue(PistonHeadBlock.FACING);

                // El pistón empuja ESTE bloque si su cabeza apunta hacia el
                if (headFacing == dir.getOpposite()) {
                    if (headFacing == Direction.UP || headFacing == Direction.DOWN) {
                        // A vertical push ends the whole search at once, even if another
                        // horizontal head is also adjacent.
                        return null; // No lanzar horizontalmente
                    }

                    // Verificar que NO sea sticky
                    BlockPos basePos = adjPos.relative(headFacing.getOpposite());
                    BlockState baseState = level.getBlockState(basePos);
                    if (!baseState.is(Blocks.STICKY_PISTON)) {
                        return headFacing;
                    }
                }
            }
        }
        return null;
    }

    // ==============================================================================
    // 7. SPAWN ENTIDAD
    // ==============================================================================

    private void spawnCactusDireccional(ServerLevel level, BlockPos pos, Direction dir) {
        // The entity is placed at the horizontal centre of the block's bottom face, with yaw taken
        // from the direction and zero pitch.
        CactusRodanteE cactus = ModEntities.CACTUS_RODANTE_E.get().create(level);

        if (cactus != null) {
            // The state is read again from the level, and hasProperty guards the CORRUPT read in
            // case another block now occupies the position.
            BlockState state = level.getBlockState(pos);

            cactus.moveTo(
                    pos.getX() + 0.5,
                    pos.getY(),
                    pos.getZ() + 0.5,
                    dir.toYRot(),
                    0
            );

            cactus.setDirFromFacing(dir);

            // Transferir estado de corrupción
            if (state.hasProperty(CORRUPT)) {
                cactus.setCorrupt(state.getValue(CORRUPT));
            }

            // The entity is added before the block is removed, so the roll starts exactly where
            // the cactus stood.
            level.addFreshEntity(cactus);

            // Quitar el bloque del cactus
            level.removeBlock(pos, false);
        }
    }

    // ==============================================================================
    // 8. UTILIDADES
    // ==============================================================================

    private static boolean isCorruptBiome(Holder<Biome> biomeHolder) {
        // Biomes held without a registry key are never treated as corrupt.
        Optional<ResourceKey<Biome>> biomeKey = biomeHolder.unwrapKey();
        if (biomeKey.isEmpty()) return false;

        // Only key locations are compared, not the registry part of the key.
        return ModBiomes.ALL_CORRUPT_BIOMES.stream()
                .anyMatch(corruptBiome ->
                        corruptBiome.location().equals(biomeKey.get().location())
                );
    }

    // ==============================================================================
    // 9. VANILLA EVENTS
    // ==============================================================================

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // Piston-moved blocks are launched at once unless a sticky piston or a vertical push is
        // involved; normally placed blocks get their first check 5 ticks later.
        if (!level.isClientSide) {
            if (movedByPiston) {
                if (!state.getValue(TRIGGERED)) {
                    // Verificar que no fue trasladado por sticky
                    if (wasMovedByStickyPiston(level, pos)) {
                        return;
                    }

                    // Verificar que no está siendo empujado verticalmente
                    if (isPushedVertically(level, pos)) {
                        return;
                    }

                    // After the move the pushing head may no longer touch the cactus; FACING is
                    // then used as the launch direction.
                    Direction pushDir = findPistonPushDirection(level, pos);
                    prepararRodado(level, pos, state,
                            pushDir != null ? pushDir : state.getValue(FACING));
                }
            } else {
                if (!state.getValue(TRIGGERED)) {
                    level.scheduleTick(pos, this, 5); // 0.25s después de colocar
                }
            }
        }
    }

    /**
     * Scans all six neighbours for a sticky piston body or for a piston head whose base block is
     * sticky.
     */
    private boolean wasMovedByStickyPiston(Level level, BlockPos pos) {
        for (Direction dir : Direction.values()) {
            BlockPos adjPos = pos.relative(dir);
            BlockState adjState = level.getBlockState(adjPos);

            if (adjState.is(Blocks.STICKY_PISTON)) {
                return true;
            }

            if (adjState.is(Blocks.PISTON_HEAD)) {
                Direction headFacing = adjState.getValue(PistonHeadBlock.FACING);
                BlockPos basePos = adjPos.relative(headFacing.getOpposite());
                if (level.getBlockState(basePos).is(Blocks.STICKY_PISTON)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only a head that points at this block along the vertical axis counts; vertical heads
     * elsewhere around it are ignored.
     */
    private boolean isPushedVertically(Level level, BlockPos pos) {
        for (Direction dir : Direction.values()) {
            BlockPos adjPos = pos.relative(dir);
            BlockState adjState = level.getBlockState(adjPos);

            if (adjState.is(Blocks.PISTON_HEAD)) {
                Direction headFacing = adjState.getValue(PistonHeadBlock.FACING);
                if (headFacing == dir.getOpposite() &&
                        (headFacing == Direction.UP || headFacing == Direction.DOWN)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Any neighbour update, such as a piston extending beside it, brings detection forward to
        // the next game tick.
        if (!level.isClientSide && !state.getValue(TRIGGERED)) {
            // Cuando un bloque vecino cambia, programar revisión inmediata
            level.scheduleTick(pos, this, 1);
        }
    }

    // ==============================================================================
    // 10. VISUAL Y PROPIEDADES
    // ==============================================================================

    @Override
    public boolean useShapeForLightOcclusion(BlockState state) {
        // Light occlusion follows the block's shape rather than treating it as a full cube.
        return true;
    }

    @Override
    public float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) {
        // Returning full brightness keeps ambient shading from darkening faces next to this block.
        return 1.0f;
    }
}
