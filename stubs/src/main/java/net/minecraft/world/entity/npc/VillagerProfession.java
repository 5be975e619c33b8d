// Stand-in for Minecraft 1.21 net.minecraft.world.entity.npc.VillagerProfession: only what the mod calls, plain state.
package net.minecraft.world.entity.npc;

import com.google.common.collect.ImmutableSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public record VillagerProfession(String name, Predicate<Holder<PoiType>> heldJobSite, Predicate<Holder<PoiType>> acquirableJobSite,
                                 ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, @Nullable SoundEvent workSound) {
    /**
     * Minecraft accepts only job sites in the acquirable-job-site tag; this predicate accepts
     * every point of interest.
     */
    public static final Predicate<Holder<PoiType>> ALL_ACQUIRABLE_JOBS = poi -> true;
    public static final VillagerProfession NONE = register("none", holder -> false, ALL_ACQUIRABLE_JOBS);
    public static final VillagerProfession NITWIT = register("nitwit", holder -> false, holder -> false);

    @Override
    public String toString() { return name; }

    private static VillagerProfession register(String name, Predicate<Holder<PoiType>> held, Predicate<Holder<PoiType>> acquirable) {
        return Registry.register(BuiltInRegistries.VILLAGER_PROFESSION, ResourceLocation.withDefaultNamespace(name),
                new VillagerProfession(name, held, acquirable, ImmutableSet.of(), ImmutableSet.of(), null));
    }
}
