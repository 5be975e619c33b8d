package cl.Obrivio.The_Fallen_God.entity.ai;

// ─────────────────────────────────────────────────────────────
//  IChargeableMob
//  Implementar en cualquier mob con ChargeGoal.
//  Cada mob define sus propios sonidos y particulas.
// ─────────────────────────────────────────────────────────────
public interface IChargeableMob {

    // Llamado al iniciar la carga
    void playChargeSound();

    // Llamado al hacer impacto
    void playImpactSound();

    // Llamado cada tick durante la carga
    void playChargeParticles();
}
