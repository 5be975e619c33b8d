// Stand-in for FML net.neoforged.fml.IExtensionPoint: marker of extension points a mod container can hold.
package net.neoforged.fml;

public interface IExtensionPoint {
}
