/*
 * Registers the mod's two player data attachment types under the "the_fallen_god" namespace
 * through one deferred register, which must be attached to a mod event bus via register before any
 * of the suppliers here resolve. The wing flight type is built with only a default factory. The
 * PvP type also gets a serializer that turns its data into a compound tag and back by calling the
 * data class's own NBT methods.
 */
package cl.Obrivio.The_Fallen_God.attachment;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.attachment.IAttachmentSerializer;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachments {

    /**
     * Every entry below is created lazily, so the suppliers return a value only after the register
     * has been attached to a bus and registration has run.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(
                    NeoForgeRegistries.ATTACHMENT_TYPES,
                    "the_fallen_god"
            );

    // ==== Alas
    public static final Supplier<AttachmentType<WingFlightData>> WING_FLIGHT =
            ATTACHMENT_TYPES.register(
                    "wing_flight",
                    () -> AttachmentType.builder(WingFlightData::new).build()
            );

    // ==== PvP jugador
    public static final Supplier<AttachmentType<PlayerPvPData>> PVP_DATA =
            ATTACHMENT_TYPES.register(
                    "pvp_data",
                    () -> AttachmentType.builder(PlayerPvPData::new)
                            .serialize(new IAttachmentSerializer<CompoundTag, PlayerPvPData>() {

                                // Starts from a fresh default instance and lets deserializeNBT
                                // overwrite it, so a tag with missing keys loads as PvP off and
                                // team NONE.
                                @Override
                                public PlayerPvPData read(
                                        IAttachmentHolder holder,
                                        CompoundTag tag,
                                        HolderLookup.Provider provider
                                ) {
                                    PlayerPvPData data = new PlayerPvPData();
                                    data.deserializeNBT(provider, tag);
                                    return data;
                                }

                                // The provider is only passed through; serializeNBT builds the
                                // whole tag.
                                @Override
                                public CompoundTag write(
                                        PlayerPvPData attachment,
                                        HolderLookup.Provider provider
                                ) {
                                    return attachment.serializeNBT(provider);
                                }
                            })
                            .build()
            );


    /**
     * Hooks the deferred register to the given bus; nothing registered above exists in the
     * registry until this has run.
     */
    public static void register(IEventBus bus) {
        ATTACHMENT_TYPES.register(bus);
    }
}
