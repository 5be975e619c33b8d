package cl.Obrivio.The_Fallen_God.block.entity;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.TheEndGatewayBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Reuses the end gateway block entity; the overrides below switch off its spawn animation and
 * beam, and getType reports the altar's registered type instead of the inherited one.
 */
public class AltarCorruptoBlockEntity extends TheEndGatewayBlockEntity {

    public AltarCorruptoBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    /** Lógica del Altar. */
    public static void serverTick(Level level, BlockPos pos, BlockState state, AltarCorruptoBlockEntity blockEntity) {
        if (level.isClientSide()) {
            return; // Solo se ejecuta en el servidor
        }

        // Se ejecuta cada 10 segundos (200 ticks)
        if (level.getGameTime() % 200L == 0L) {
            int radio = 50;
            // inflate(50) grows the 1x1x1 block box by 50 on every side, giving a 101x101x101
            // cube, not a sphere.
            AABB area = new AABB(pos).inflate(radio);

            // Obtener todos los jugadores cercanos
            List<Player> jugadoresCercanos = level.getEntitiesOfClass(Player.class, area);

            // Aplicar el efecto a cada uno
            for (Player player : jugadoresCercanos) {
                if (!player.isCreative() && !player.isSpectator()) {
                    // 240 ticks (12 s) outlasts the 200-tick period by 40, so a player who stays
                    // in range keeps the effect without gaps.
                    player.addEffect(new MobEffectInstance(ModEffects.MINING_CURSE, 240, 0, false, true, true));
                }
            }
        }
    }

    // == SOBRESCRITURAS QUE DESACTIVAN EL COMPORTAMIENTO DEL PORTAL ==
    @Override public boolean isSpawning() { return false; }
    @Override public float getSpawnPercent(float partialTick) { return 0F; }
    @Override public boolean shouldRenderBeam() { return false; }

    /** Necesario para que sistemas internos de Minecraft identifiquen este BE. */
    @Override public BlockEntityType<?> getType() { return ModBlockEntities.ALTAR_CORRUPTO_BE.get(); }
}
