/*
 * Builds and removes a ring of eight dungeon-barrier blocks around this block, in the vertical
 * plane across its horizontal facing. generateBarriers places them once and saves a flag so it
 * does not rebuild them after a reload. unlockAndDestroyBarriers works out the same eight
 * positions from the current facing, clears those that still hold barriers and then breaks this
 * block. Positions are derived, not stored, so both calls depend on the facing staying the same
 * between them.
 */
package cl.Obrivio.The_Fallen_God.block.entity;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class BloqueMazmorraEntity extends BlockEntity {

    /**
     * Saved as "Generated"; once it is true, generateBarriers does nothing, even after a reload.
     */
    private boolean generatedBarriers = false;

    public BloqueMazmorraEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.BLOQUE_MAZMORRA_ENTITY.get(), pos, blockState);
    }

    public void generateBarriers() {
        if (this.level == null || this.level.isClientSide || generatedBarriers) return;

        BlockPos center = this.worldPosition;
        BlockState state = this.getBlockState();
        // Blocks without a horizontal facing are treated as facing north, which puts the ring in
        // the X-Y plane.
        Direction direccionMirada = state.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
                ? state.getValue(BlockStateProperties.HORIZONTAL_FACING)
                : Direction.NORTH;

        List<BlockPos> posicionesCreadas = new ArrayList<>();

        for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {
                if (i == 0 && j == 0) continue;

                BlockPos posicionBarrera;

                // North or south (Z axis) spreads the ring along X and Y, while east or west
                // spreads it along Z and Y. For example, facing north with i = 1 and j = -1 gives
                // center + (1, -1, 0), a lower corner. Skipping i = j = 0 leaves the centre for
                // this block.
                if (direccionMirada.getAxis() == Direction.Axis.Z) {
                    posicionBarrera = center.offset(i, j, 0);
                } else {
                    posicionBarrera = center.offset(0, j, i);
                }

                // Colocamos el bloque directamente con el estado por defecto
                this.level.setBlock(posicionBarrera, ModBlocks.BARRERA_MAZMORRA.get().defaultBlockState(), 2);
                // Placement uses flag 2 (synced to clients, no neighbour updates) and overwrites
                // whatever was there, so the shapes are fixed in the second pass below.
                posicionesCreadas.add(posicionBarrera);
            }
        }

        // Una vez colocadas todas, le decimos a cada bloque
        // que recalcule su figura (updateFromNeighbourShapes) usando a sus vecinos.
        for (BlockPos pos : posicionesCreadas) {
            // The second pass runs only after all eight barriers exist, so each one sees its
            // finished neighbours when its shape is recomputed. A position whose block changed in
            // between is skipped.
            BlockState stateActual = this.level.getBlockState(pos);

            if (stateActual.is(ModBlocks.BARRERA_MAZMORRA.get())) {
                // Le pedimos a Minecraft calcular la forma correcta basándonos en sus vecinos
                BlockState stateNuevo = Block.updateFromNeighbourShapes(stateActual, this.level, pos);
                // Actualizamos el bloque para que tome su nueva forma
                this.level.setBlock(pos, stateNuevo, 3);
            }
        }

        this.generatedBarriers = true;
        this.setChanged();
    }

    public void unlockAndDestroyBarriers() {
        if (this.level == null || this.level.isClientSide) return;

        BlockPos center = this.worldPosition;
        BlockState state = this.getBlockState();
        Direction direccionMirada = state.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
                ? state.getValue(BlockStateProperties.HORIZONTAL_FACING)
                : Direction.NORTH;

        for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {
                if (i == 0 && j == 0) continue;

                BlockPos posicionBarrera;
                if (direccionMirada.getAxis() == Direction.Axis.Z) {
                    posicionBarrera = center.offset(i, j, 0);
                } else {
                    posicionBarrera = center.offset(0, j, i);
                }

                // Only positions still holding a barrier are cleared, so other blocks placed into
                // a gap are left alone.
                if (this.level.getBlockState(posicionBarrera).is(ModBlocks.BARRERA_MAZMORRA.get())) {
                    this.level.setBlock(posicionBarrera, Blocks.AIR.defaultBlockState(), 3);
                }
            }
        }

        this.level.destroyBlock(center, false);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putBoolean("Generated", generatedBarriers);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        this.generatedBarriers = tag.getBoolean("Generated");
    }
}
