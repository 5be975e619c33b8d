// Stand-in for Minecraft 1.21 net.minecraft.network.protocol.common.custom.CustomPacketPayload: a mod payload identified by its Type.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.ResourceLocation;

public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();

    record Type<T extends CustomPacketPayload>(ResourceLocation id) {
    }
}
