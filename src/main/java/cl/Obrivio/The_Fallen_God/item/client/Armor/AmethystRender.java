/*
 * Draws worn AmethystSet armor with GeckoLib, taking its geometry, texture and animation from
 * AmethystSetModel.
 */
package cl.Obrivio.The_Fallen_God.item.client.Armor;

import cl.Obrivio.The_Fallen_God.item.custom.AmethystSet;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class AmethystRender extends GeoArmorRenderer<AmethystSet> {
    public AmethystRender() {
        super(new AmethystSetModel());
    }
}
