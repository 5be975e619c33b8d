/*
 * Draws worn LocalizadorAnomalo armor with GeckoLib, with LocalizadorAnomaloSetModel supplying the
 * localizador_anomalo geometry, texture and animation.
 */
package cl.Obrivio.The_Fallen_God.item.client.Armor;

import cl.Obrivio.The_Fallen_God.item.custom.LocalizadorAnomalo;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class LocalizadorAnomaloRender extends GeoArmorRenderer<LocalizadorAnomalo> {
    public LocalizadorAnomaloRender() {
        super(new LocalizadorAnomaloSetModel());
    }
}
