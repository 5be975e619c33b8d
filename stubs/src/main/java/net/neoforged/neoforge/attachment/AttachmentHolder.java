// Stand-in for NeoForge 21 net.neoforged.neoforge.attachment.AttachmentHolder: map-backed IAttachmentHolder (entities extend it).
package net.neoforged.neoforge.attachment;

import java.util.IdentityHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Keeps attachments in an identity map that is created on first use and hands out default values
 * on demand.
 */
public abstract class AttachmentHolder implements IAttachmentHolder {
    public static final String ATTACHMENTS_NBT_KEY = "neoforge:attachments";
    @Nullable private Map<AttachmentType<?>, Object> attachments;

    private Map<AttachmentType<?>, Object> getAttachmentMap() {
        if (attachments == null) attachments = new IdentityHashMap<>(4);
        return attachments;
    }

    /** The object handed to an attachment type's default-value constructor. */
    protected IAttachmentHolder getExposedHolder() { return this; }

    @SuppressWarnings("unchecked")
    @Override public final <T> T getData(AttachmentType<T> type) {
        T ret = (T) getAttachmentMap().get(type);
        if (ret == null) {
            ret = type.defaultValueSupplier.apply(getExposedHolder());
            getAttachmentMap().put(type, ret);
        }
        return ret;
    }

    /** Writes every attachment that has a serializer, keyed by its registry id; null if there is none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Nullable
    public final CompoundTag serializeAttachments(HolderLookup.Provider provider) {
        if (attachments == null) return null;
        CompoundTag tag = null;
        for (Map.Entry<AttachmentType<?>, Object> e : attachments.entrySet()) {
            AttachmentType type = e.getKey();
            if (type.serializer == null) continue;
            Tag written = type.serializer.write(e.getValue(), provider);
            if (written == null) continue;
            if (tag == null) tag = new CompoundTag();
            tag.put(String.valueOf(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type)), written);
        }
        return tag;
    }

    /** Reads back what serializeAttachments wrote; unknown ids are skipped. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void deserializeAttachments(HolderLookup.Provider provider, CompoundTag tag) {
        for (String key : tag.getAllKeys()) {
            ResourceLocation id = ResourceLocation.tryParse(key);
            AttachmentType type = id == null ? null : NeoForgeRegistries.ATTACHMENT_TYPES.get(id);
            // Unknown and unserializable ids are skipped silently in this stub, where NeoForge
            // logs an error for each entry it skips.
            if (type == null || type.serializer == null) continue;
            getAttachmentMap().put(type, type.serializer.read(getExposedHolder(), tag.get(key), provider));
        }
    }
}
