// Stand-in for TerraBlender terrablender.api.RegionType.
package terrablender.api;

public enum RegionType {
    OVERWORLD
}
