// Stand-in for Minecraft 1.21 net.minecraft.advancements.Criterion: one named requirement of an advancement (no trigger logic).
package net.minecraft.advancements;

public record Criterion<T>(T triggerInstance) {
}
