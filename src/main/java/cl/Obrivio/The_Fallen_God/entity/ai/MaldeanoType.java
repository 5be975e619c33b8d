/*
 * Four named variants: guard, berserker, crossbow and mage.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

public enum MaldeanoType {
    GUARD,
    BERSERKER,
    CROSSBOW,
    MAGE
}
