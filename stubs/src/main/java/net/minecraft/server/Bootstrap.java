// Stand-in for Minecraft 1.21 net.minecraft.server.Bootstrap: fills the built-in registries with the vanilla entries before a mod loads.
package net.minecraft.server;

public class Bootstrap {
    private static boolean done;

    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        // Only loads and initialises these holder classes, while Minecraft's bootstrap also sets
        // up dispenser behaviours and freezes the built-in registries.
        for (String holder : new String[] {"net.minecraft.world.level.material.Fluids", "net.minecraft.world.level.block.Blocks",
                "net.minecraft.world.item.Items", "net.minecraft.sounds.SoundEvents", "net.minecraft.world.effect.MobEffects",
                "net.minecraft.world.item.alchemy.Potions", "net.minecraft.world.entity.ai.attributes.Attributes",
                "net.minecraft.world.entity.EntityType", "net.minecraft.world.level.block.entity.BlockEntityType",
                "net.minecraft.world.entity.npc.VillagerType", "net.minecraft.world.entity.npc.VillagerProfession",
                "net.minecraft.core.particles.ParticleTypes", "net.minecraft.core.component.DataComponents",
                "net.minecraft.world.level.levelgen.feature.Feature"}) {
            try {
                Class.forName(holder, true, Bootstrap.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
