// Stand-in for Curios (NeoForge 1.21) top.theillusivec4.curios.api.client.CuriosRendererRegistry: keeps item -> renderer supplier.
package top.theillusivec4.curios.api.client;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class CuriosRendererRegistry {
    private static final Map<Item, Supplier<ICurioRenderer>> RENDERERS = new HashMap<>();
    private static final Map<Item, ICurioRenderer> RENDERER_INSTANCES = new HashMap<>();

    /**
     * Nothing reads these maps here; Curios serves them through getRenderer.
     */
    public static void register(Item item, Supplier<ICurioRenderer> renderer) {
        RENDERERS.put(item, renderer);
        RENDERER_INSTANCES.remove(item);
    }
}
