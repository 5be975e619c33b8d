// Stand-in for NeoForge 21.x net.neoforged.neoforge.fluids.FluidType: only what the mod calls, plain state.
package net.neoforged.neoforge.fluids;

public class FluidType {
    private final Properties properties;

    public FluidType(Properties properties) {
        this.properties = properties;
    }

    public boolean canDrownIn() {
        return properties.canDrown;
    }

    public static final class Properties {
        private boolean canDrown;

        public static Properties create() {
            return new Properties();
        }

        public Properties canDrown(boolean canDrown) {
            this.canDrown = canDrown;
            return this;
        }
    }
}
