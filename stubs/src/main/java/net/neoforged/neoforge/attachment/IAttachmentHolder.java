// Stand-in for NeoForge 21 net.neoforged.neoforge.attachment.IAttachmentHolder: an object that carries typed data attachments.
package net.neoforged.neoforge.attachment;


public interface IAttachmentHolder {
    /** Returns the data, creating and storing the default value first if absent. */
    <T> T getData(AttachmentType<T> type);
}
