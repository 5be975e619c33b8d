/*
 * Crop block that grows through the AGE stages CropBlock provides and names SEMILLAS_DE_MALAHIERBA
 * as its seed item.
 */
package cl.Obrivio.The_Fallen_God.block.custom;

import cl.Obrivio.The_Fallen_God.item.ModItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Malahierba crop, planted from SEMILLAS_DE_MALAHIERBA.
 */
public class MalahierbaPro extends CropBlock {

    public MalahierbaPro(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Public so datagen can name one model per age.
     */
    @Override
    public IntegerProperty getAgeProperty() {
        return AGE;
    }

    @Override
    public ItemLike getBaseSeedId() {
        // CropBlock uses this item for the pick-block stack, so picking the crop in creative gives
        // the seeds.
        return ModItems.SEMILLAS_DE_MALAHIERBA.get();
    }
}
