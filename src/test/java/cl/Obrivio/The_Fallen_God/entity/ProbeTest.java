package cl.Obrivio.The_Fallen_God.entity;

import cl.Obrivio.The_Fallen_God.entity.custom.*;
import cl.Obrivio.The_Fallen_God.villager.ModVillagers;
import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class ProbeTest {
    @Test
    void probe() {
        Host host = Host.boot();
        MobsTest.floor(host, 3600, 0);
        BlockPos bed = new BlockPos(3606, 64, 0);
        host.overworld.setBlockAndUpdate(bed, Blocks.RED_BED.defaultBlockState());
        MrCarlos carlos = MobsTest.spawn(host, ModEntities.MR_CARLOS.get(), 3600, 0);
        host.overworld.setDayTime(14000);
        for (int i = 0; i < 200; i++) { host.tick(); if (i % 10 == 0) System.out.println(i + " pos=" + carlos.position() + " sl=" + carlos.isSleeping() + " night=" + host.overworld.isNight()); }
        host.overworld.setDayTime(1000);
        MobsTest.floor(host, 3650, 0);
        Villager villager = MobsTest.spawn(host, EntityType.VILLAGER, 3650, 0);
        villager.setVillagerData(villager.getVillagerData().setProfession(ModVillagers.GUARDIAN.value()));
        var player = host.join("probe", 3652.5, 64, 0.5);
        villager.hurt(host.overworld.damageSources().playerAttack(player), 1);
        var gs = MobsTest.near(host, GuardianEntity.class, villager, 8);
        for (int i = 0; i < 200; i++) { host.tick(); if (i % 10 == 0) System.out.println(i + " g0=" + gs.get(0).position() + " sh=" + gs.get(0).isShooting() + " arrows=" + MobsTest.near(host, net.minecraft.world.entity.projectile.Arrow.class, villager, 20).stream().map(a -> a.position()).toList() + " php=" + player.getHealth()); }
    }
}
