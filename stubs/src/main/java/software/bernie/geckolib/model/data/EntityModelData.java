// Stand-in for GeckoLib 4 (1.21) software.bernie.geckolib.model.data.EntityModelData: head angles and pose flags in degrees.
package software.bernie.geckolib.model.data;

public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) {
}
