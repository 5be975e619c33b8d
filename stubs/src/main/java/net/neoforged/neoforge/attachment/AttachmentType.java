// Stand-in for NeoForge 21 net.neoforged.neoforge.attachment.AttachmentType: default value and optional serializer of an attachment.
package net.neoforged.neoforge.attachment;

import java.util.function.Function;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.nbt.Tag;

/**
 * Holds a default-value function and an optional serializer. This stub's builder lacks NeoForge's
 * codec-based serialize overloads and copyOnDeath.
 */
public final class AttachmentType<T> {
    final Function<IAttachmentHolder, T> defaultValueSupplier;
    @Nullable final IAttachmentSerializer<?, T> serializer;

    private AttachmentType(Builder<T> builder) {
        this.defaultValueSupplier = builder.defaultValueSupplier;
        this.serializer = builder.serializer;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) {
        return builder(holder -> defaultValueSupplier.get());
    }

    public static <T> Builder<T> builder(Function<IAttachmentHolder, T> defaultValueConstructor) {
        return new Builder<>(defaultValueConstructor);
    }

    public static class Builder<T> {
        private final Function<IAttachmentHolder, T> defaultValueSupplier;
        @Nullable private IAttachmentSerializer<?, T> serializer;

        private Builder(Function<IAttachmentHolder, T> defaultValueSupplier) {
            this.defaultValueSupplier = defaultValueSupplier;
        }

        public <S extends Tag> Builder<T> serialize(IAttachmentSerializer<S, T> serializer) {
            if (this.serializer != null) throw new IllegalStateException("Serializer already set");
            this.serializer = serializer;
            return this;
        }

        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
