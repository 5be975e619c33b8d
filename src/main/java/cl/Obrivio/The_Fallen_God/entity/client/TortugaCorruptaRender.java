/*
 * Draws each TortugaCorrupta entity with GeckoLib, posing it through TortugaCorruptaModel, and
 * casts a round ground shadow of radius 0.9 blocks.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.TortugaCorrupta;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TortugaCorruptaRender extends GeoEntityRenderer<TortugaCorrupta> {
    public TortugaCorruptaRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TortugaCorruptaModel());
        this.shadowRadius = 0.9f;
    }
}
