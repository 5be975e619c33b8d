// Stand-in for Curios (NeoForge 1.21) top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler: one slot type of an entity.
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler {
    IDynamicStackHandler getStacks();
}
