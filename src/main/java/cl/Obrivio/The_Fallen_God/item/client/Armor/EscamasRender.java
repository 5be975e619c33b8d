/*
 * Draws worn PetoCocodrilo armor with GeckoLib, using EscamasSetModel to find the peto_de_escamas
 * assets.
 */
package cl.Obrivio.The_Fallen_God.item.client.Armor;

import cl.Obrivio.The_Fallen_God.item.custom.PetoCocodrilo;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class EscamasRender extends GeoArmorRenderer<PetoCocodrilo> {
    public EscamasRender() {
        super(new EscamasSetModel());
    }
}
