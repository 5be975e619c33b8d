/*
 * Registers a point-of-interest type tied to the bounty block, and a guardian villager profession
 * that claims that type as its job site. Both deferred registers must be attached to the event bus
 * through register(eventBus) before either holder can be resolved.
 */
package cl.Obrivio.The_Fallen_God.villager;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;

import com.google.common.collect.ImmutableSet;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModVillagers {
    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(BuiltInRegistries.POINT_OF_INTEREST_TYPE, "the_fallen_god");
    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS =
            DeferredRegister.create(BuiltInRegistries.VILLAGER_PROFESSION, "the_fallen_god");

    // Registro del POI
    public static final Holder<PoiType> GUARDIAN_POI = POI_TYPES.register("guardian_poi",
            () -> new PoiType(ImmutableSet.copyOf(ModBlocks.BOUNTY_BLOCK.get()
                    .getStateDefinition()
                    .getPossibleStates()), 1, 1));

    // Registro de la profesión
    public static final Holder<VillagerProfession> GUARDIAN = VILLAGER_PROFESSIONS.register("guardian",
            () -> new VillagerProfession("guardian",
                    holder -> holder.value() == GUARDIAN_POI.value(),
                    poiTypeHolder -> poiTypeHolder.value() == GUARDIAN_POI.value(),
                    ImmutableSet.of(),
                    ImmutableSet.of(),
                    SoundEvents.VILLAGER_WORK_FLETCHER));

    public static void register(IEventBus eventBus) {
        POI_TYPES.register(eventBus);
        VILLAGER_PROFESSIONS.register(eventBus);
    }
}
