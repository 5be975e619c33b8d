// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest.
package net.minecraft.world.level.levelgen.structure.templatesystem;


public abstract class RuleTest {
}
