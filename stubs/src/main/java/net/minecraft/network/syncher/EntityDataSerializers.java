// Stand-in for Minecraft 1.21 net.minecraft.network.syncher.EntityDataSerializers: the serializers of synced entity fields that are used.
package net.minecraft.network.syncher;

import net.minecraft.network.codec.ByteBufCodecs;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> INT = EntityDataSerializer.forValueType(ByteBufCodecs.VAR_INT);
    public static final EntityDataSerializer<Float> FLOAT = EntityDataSerializer.forValueType(ByteBufCodecs.FLOAT);
    public static final EntityDataSerializer<Boolean> BOOLEAN = EntityDataSerializer.forValueType(ByteBufCodecs.BOOL);
}
