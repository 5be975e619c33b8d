// Stand-in for Minecraft 1.21 net.minecraft.world.entity.NeutralMob: only what the mod calls, plain state.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;

public interface NeutralMob {
    int getRemainingPersistentAngerTime();
    void setRemainingPersistentAngerTime(int time);
    @Nullable UUID getPersistentAngerTarget();
    void setPersistentAngerTarget(@Nullable UUID target);
    void startPersistentAngerTimer();

    @Nullable LivingEntity getTarget();
    void setTarget(@Nullable LivingEntity target);

    default boolean isAngry() { return getRemainingPersistentAngerTime() > 0; }

    default void stopBeingAngry() {
        setLastHurtByMob(null);
        setPersistentAngerTarget(null);
        setTarget(null);
        setRemainingPersistentAngerTime(0);
    }

    void setLastHurtByMob(@Nullable LivingEntity entity);
}
