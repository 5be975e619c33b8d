package cl.Obrivio.The_Fallen_God.entity;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.entity.custom.*;
import host.Host;
import net.minecraft.world.entity.EntityType;
import org.junit.jupiter.api.Test;

class ProbeTest {
    @Test
    void probe() {
        Host host = Host.boot();
        for (int r = 0; r < 12; r++) {
            MobsTest.floor(host, 3300, 0);
            CreeperCorrupto creeper = MobsTest.spawn(host, ModEntities.CREEPER_CORROMPIDO.get(), 3300, 0);
            int a = 0; while (a < 2000 && !creeper.isSleeping()) { host.tick(); a++; }
            var bolt = EntityType.LIGHTNING_BOLT.create(host.overworld);
            bolt.moveTo(creeper.position());
            host.overworld.addFreshEntity(bolt);
            host.tick();
            boolean charged = creeper.isCharged();
            var player = host.join("pr" + r, creeper.getX() + 2, 64, creeper.getZ());
            int b = 0; while (b < 200 && creeper.isSleeping()) { host.tick(); b++; }
            int c = 0; while (c < 400 && !creeper.isRemoved()) { host.tick(); c++; }
            System.out.println("R sleep=" + a + " charged=" + charged + " wake=" + b + " boom=" + c + " eff=" + player.getEffect(ModEffects.CORRUPT_EFFECT) + " tgt=" + creeper.getTarget());
            MobsTest.clear(host, new net.minecraft.world.phys.AABB(3200, 0, -100, 3400, 200, 100));
        }
    }
}
