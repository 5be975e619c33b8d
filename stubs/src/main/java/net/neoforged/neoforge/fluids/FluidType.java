// Stand-in for NeoForge 21.x net.neoforged.neoforge.fluids.FluidType: only what the mod calls, plain state.
package net.neoforged.neoforge.fluids;

public class FluidType {
    public FluidType(Properties properties) {
    }

    public static final class Properties {
    }
}
