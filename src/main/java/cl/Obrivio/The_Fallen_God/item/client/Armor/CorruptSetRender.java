/*
 * Draws worn ModArmorItem armor with GeckoLib, using CorruptSetModel for the corrupt_set geometry,
 * texture and animation.
 */
package cl.Obrivio.The_Fallen_God.item.client.Armor;

import cl.Obrivio.The_Fallen_God.item.custom.ModArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class CorruptSetRender extends GeoArmorRenderer<ModArmorItem> {
    public CorruptSetRender() {
        super(new CorruptSetModel());
    }
}
