// Stand-in for GeckoLib 4 (1.21) software.bernie.geckolib.util.RenderUtil: the render clock in ticks (wall time x 20).
package software.bernie.geckolib.util;

public final class RenderUtil {
    private static final long START = System.nanoTime();

    public static double getCurrentTick() {
        return (System.nanoTime() - START) / 1_000_000_000d * 20d;
    }
}
