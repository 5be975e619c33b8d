// Stand-in for NeoForge 21 net.neoforged.neoforge.attachment.IAttachmentSerializer: reads/writes an attachment as a tag.
package net.neoforged.neoforge.attachment;

import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.Tag;

public interface IAttachmentSerializer<S extends Tag, T> {
    T read(IAttachmentHolder holder, S tag, HolderLookup.Provider provider);

    @Nullable
    S write(T attachment, HolderLookup.Provider provider);
}
