/*
 * Draws worn HallowSet armor with GeckoLib, using HallowSetModel to locate its geometry, texture
 * and animation.
 */
package cl.Obrivio.The_Fallen_God.item.client.Armor;

import cl.Obrivio.The_Fallen_God.item.custom.HallowSet;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class HallowRender extends GeoArmorRenderer<HallowSet> {
    public HallowRender() {
        super(new HallowSetModel());
    }
}
