// Stand-in for Minecraft 1.21 net.minecraft.world.level.block.SoundType: volume, pitch and the five block sounds.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType WOOD = of("wood");
    public static final SoundType GRASS = of("grass");
    public static final SoundType STONE = of("stone");
    public static final SoundType METAL = new SoundType(1.0F, 1.5F, "metal");
    public static final SoundType GLASS = of("glass");
    public static final SoundType SAND = of("sand");
    public static final SoundType GRAVEL = of("gravel");
    public static final SoundType WOOL = of("wool");
    public static final SoundType SNOW = of("snow");
    public static final SoundType NETHERRACK = of("netherrack");
    public static final SoundType NETHER_BRICKS = of("nether_bricks");
    public static final SoundType NETHER_WOOD = of("nether_wood");
    public static final SoundType NETHERITE_BLOCK = of("netherite_block");
    public static final SoundType HONEY_BLOCK = of("honey_block");
    public static final SoundType SPORE_BLOSSOM = of("spore_blossom");
    public static final SoundType MOSS = of("moss");
    public static final SoundType COPPER = of("copper");
    public static final SoundType DEEPSLATE = of("deepslate");
    public static final SoundType DEEPSLATE_BRICKS = of("deepslate_bricks");
    public static final SoundType DEEPSLATE_TILES = of("deepslate_tiles");
    public static final SoundType POLISHED_DEEPSLATE = of("polished_deepslate");
    public static final SoundType POLISHED_TUFF = of("polished_tuff");
    public static final SoundType TUFF_BRICKS = of("tuff_bricks");
    public static final SoundType MUD_BRICKS = of("mud_bricks");
    public static final SoundType CHERRY_WOOD = of("cherry_wood");
    public static final SoundType BAMBOO_WOOD = of("bamboo_wood");

    /**
     * The body is empty, so volume, pitch and the five events are discarded. Vanilla stores them
     * and returns them from its getters.
     */
    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
    }

    /** Sounds named block.<name>.break/step/place/hit/fall, as vanilla names them. */
    private SoundType(float volume, float pitch, String name) {
        this(volume, pitch, event(name, "break"), event(name, "step"), event(name, "place"), event(name, "hit"), event(name, "fall"));
    }

    private static SoundType of(String name) { return new SoundType(1.0F, 1.0F, name); }

    private static SoundEvent event(String name, String kind) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block." + name + "." + kind));
    }

}
