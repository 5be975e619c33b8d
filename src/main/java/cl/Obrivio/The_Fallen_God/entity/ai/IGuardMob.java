package cl.Obrivio.The_Fallen_God.entity.ai;

import net.minecraft.sounds.SoundEvent;

// ─────────────────────────────────────────────────────────────
//  IGuardMob
//  Implementar en cualquier mob que use GuardiaGoal.
//  Los mobs definen su propio sonido de reflejo, etc.
// ─────────────────────────────────────────────────────────────
public interface IGuardMob {

    // Sonido al activar el estado de guardia
    default SoundEvent getGuardStartSound() { return null; }

    // Sonido al reflejar un ataque
    default SoundEvent getGuardReflectSound() { return null; }

    // Particulas custom al reflejar — cada mob define las suyas
    default void spawnReflectParticles() {}
}
