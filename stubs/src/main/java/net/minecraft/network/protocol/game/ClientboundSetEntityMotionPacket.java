// Stand-in for Minecraft 1.21 net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket: an entity's id and motion.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClientboundSetEntityMotionPacket implements Packet<Object> {
    public ClientboundSetEntityMotionPacket(Entity entity) {
        this(entity.getId(), entity.getDeltaMovement());
    }

    /**
     * Stores nothing, unlike Minecraft, which keeps the entity id and its motion.
     */
    public ClientboundSetEntityMotionPacket(int id, Vec3 deltaMovement) {
    }
}
