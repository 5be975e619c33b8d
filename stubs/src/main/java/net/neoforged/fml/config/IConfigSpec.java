// Stand-in for FML net.neoforged.fml.config.IConfigSpec: a config specification.
package net.neoforged.fml.config;

public interface IConfigSpec {
}
