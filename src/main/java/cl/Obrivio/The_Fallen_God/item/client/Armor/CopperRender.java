/*
 * Draws worn CopperSet armor with GeckoLib, using CopperSetModel to locate its geometry, texture
 * and animation files.
 */
package cl.Obrivio.The_Fallen_God.item.client.Armor;

import cl.Obrivio.The_Fallen_God.item.custom.CopperSet;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class CopperRender extends GeoArmorRenderer<CopperSet> {
    public CopperRender() {
        super(new CopperSetModel());
    }
}
