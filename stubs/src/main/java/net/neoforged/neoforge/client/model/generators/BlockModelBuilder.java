// Stand-in for NeoForge 21 net.neoforged.neoforge.client.model.generators.BlockModelBuilder.
package net.neoforged.neoforge.client.model.generators;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class BlockModelBuilder extends ModelBuilder<BlockModelBuilder> {
    public BlockModelBuilder(ResourceLocation outputLocation, @Nullable ExistingFileHelper existingFileHelper) {
        super(outputLocation, existingFileHelper);
    }
}
