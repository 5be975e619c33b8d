/*
 * Tracks one boss fight from spawn to defeat. Construction registers the players within 64 blocks
 * and scales the boss's health to their number. The track methods add up per-player damage dealt
 * and taken while the fight runs, and onBossDefeated reports each participant's totals and hands
 * out rewards. Participants are kept in a UUID set that the damage methods also extend, so players
 * who join mid-fight are reported and rewarded too. Spawn setup and defeat handling run only on a
 * ServerLevel.
 */
package cl.Obrivio.The_Fallen_God.boss;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.phys.AABB;

public class BossFightSession {
    private final LivingEntity boss;
    /**
     * Running totals keyed by player UUID: seeded with 0 for players present at spawn and
     * increased by the track methods.
     */
    private final Map<UUID, Float> damageDealt = new HashMap<>();
    private final Map<UUID, Float> damageTaken = new HashMap<>();
    private final Set<UUID> participatingPlayers = new HashSet<>();

    public BossFightSession(LivingEntity boss) {
        this.boss = boss;
        initializeBoss();
    }

    private void initializeBoss() {
        if (!(boss.level() instanceof ServerLevel)) return;

        AABB arena = boss.getBoundingBox().inflate(64.0D);
        List<ServerPlayer> players = level().getEntitiesOfClass(ServerPlayer.class, arena);

        // At least 1, so a boss spawned with nobody nearby keeps its base health (multiplier 1.0)
        // instead of 0.5x.
        int playerCount = Math.max(1, players.size());

        // 1. Registrar jugadores y estadísticas iniciales
        for (ServerPlayer player : players) {
            participatingPlayers.add(player.getUUID());
            damageDealt.put(player.getUUID(), 0f);
            damageTaken.put(player.getUUID(), 0f);
        }

        // 2. Escalar Vida Máxima (Por cada jugador extra, la vida aumenta un 50%)
        // Ejemplo: 2 jugadores = 1.5x vida | 3 jugadores = 2.0x vida
        float healthMultiplier = 1.0f + ((playerCount - 1) * 0.5f);

        AttributeInstance maxHealthAttr = boss.getAttribute(Attributes.MAX_HEALTH);
        if (maxHealthAttr != null) {
            // Scales the base value, not the current health. For example, a base of 200 with 3
            // players becomes 200 × 2.0 = 400, and setHealth then fills the boss to the new
            // maximum.
            double baseHealth = maxHealthAttr.getBaseValue();
            double newMaxHealth = baseHealth * healthMultiplier;
            maxHealthAttr.setBaseValue(newMaxHealth);
            boss.setHealth((float) newMaxHealth); // Sanar completamente el scaling
        }

        // 3. Mensaje de Aparición
        Component msg = Component.literal("§cAparición de " + boss.getDisplayName().getString() + "! §7(Dificultad escalada para " + playerCount + " jugador/es)");
        for (ServerPlayer p : players) {
            p.sendSystemMessage(msg);
        }
    }

    public void trackDamageDealt(ServerPlayer player, float amount) {
        participatingPlayers.add(player.getUUID());
        // merge adds to an existing total or starts a new one at amount, so a player first seen
        // here becomes a participant with a correct total.
        damageDealt.merge(player.getUUID(), amount, Float::sum);
    }

    public void trackDamageTaken(ServerPlayer player, float amount) {
        participatingPlayers.add(player.getUUID());
        damageTaken.merge(player.getUUID(), amount, Float::sum);
    }

    public void onBossDefeated() {
        if (!(boss.level() instanceof ServerLevel)) return;

        Component separator = Component.literal("§8====================================");
        Component title = Component.literal("§6§l¡DERROTA DE " + boss.getDisplayName().getString().toUpperCase() + "!");
        UUID leastDamageTakenUUID = null;
        float minDamageTaken = Float.MAX_VALUE;

        // Encontrar quién recibió menos daño
        for (UUID uuid : participatingPlayers) {
            // Strict < keeps the first UUID seen on a tie, and HashSet order is unspecified, so
            // which tied player gets the mention is arbitrary. With no participants, the UUID
            // stays null and no mention is sent.
            float taken = damageTaken.getOrDefault(uuid, 0f);
            if (taken < minDamageTaken) {
                minDamageTaken = taken;
                leastDamageTakenUUID = uuid;
            }
        }

        for (UUID uuid : participatingPlayers) {
            // Looked up by UUID through the server's player list, so a participant who is online
            // but away from the arena is still reported and rewarded.
            ServerPlayer player = level().getServer().getPlayerList().getPlayer(uuid);
            if (player == null) continue; // El jugador podría haberse desconectado

            player.sendSystemMessage(separator);
            player.sendSystemMessage(title);

            float dealt = damageDealt.getOrDefault(uuid, 0f);
            float taken = damageTaken.getOrDefault(uuid, 0f);

            player.sendSystemMessage(Component.literal("§7Tu daño infligido: §a" + String.format("%.1f", dealt)));
            player.sendSystemMessage(Component.literal("§7Tu daño recibido: §c" + String.format("%.1f", taken)));

            if (leastDamageTakenUUID != null && leastDamageTakenUUID.equals(uuid)) {
                player.sendSystemMessage(Component.literal("§e★ ¡Mención Honorífica! Fuiste el jugador que menos daño recibió."));
            }

            givePlayerRewards(player);
            player.sendSystemMessage(separator);
        }
    }

    /**
     * Gives two separate stacks: a named bundle holding XP bottles plus either diamonds or
     * emeralds, and a stack of a single random beneficial potion type. Each stack goes into the
     * inventory, or is dropped at the player's position if it does not fit.
     */
    private void givePlayerRewards(ServerPlayer player) {
        // --- BOLSA DE XP Y RECURSOS (Usando Bundle) ---
        ItemStack lootBag = new ItemStack(Items.BUNDLE);
        lootBag.set(DataComponents.CUSTOM_NAME, Component.literal("§bBolsa de Botín de Jefe"));

        RandomSource random = player.getRandom();
        List<ItemStack> bagContents = new ArrayList<>();

        // Regalar XP en frascos
        int expAmount = random.nextInt(8, 17); // Entre 8 y 16 frascos de XP
        bagContents.add(new ItemStack(Items.EXPERIENCE_BOTTLE, expAmount));

        // Regalar Diamantes o Esmeraldas (50% de probabilidad)
        if (random.nextBoolean()) {
            int diamonds = random.nextInt(1, 7); // Entre 1 y 6 diamantes
            bagContents.add(new ItemStack(Items.DIAMOND, diamonds));
        } else {
            int emeralds = random.nextInt(6, 13); // Entre 6 y 12 esmeraldas
            bagContents.add(new ItemStack(Items.EMERALD, emeralds));
        }

        // Insertar items en la bolsa
        BundleContents.Mutable mutableContents = new BundleContents.Mutable(BundleContents.EMPTY);
        for (ItemStack item : bagContents) {
            mutableContents.tryInsert(item);
        }
        // toImmutable turns the collected contents into the component stored on the bundle stack.
        lootBag.set(DataComponents.BUNDLE_CONTENTS, mutableContents.toImmutable());

        // Intentar meterlo al inventario, si no cabe, va al suelo
        if (!player.getInventory().add(lootBag)) {
            player.spawnAtLocation(lootBag);
        }

        // --- FRASCO DE POCIÓN ALEATORIA ---
        int potionCount = random.nextInt(1, 5); // Entre 1 y 4 frascos
        // All 1 to 4 potions in the stack share the one chosen type.
        ItemStack potionStack = new ItemStack(Items.POTION, potionCount);

        // 50% de probabilidad de Curación (I o II), 50% de otras pociones
        Holder<Potion> selectedPotion;
        if (random.nextBoolean()) {
            selectedPotion = random.nextBoolean() ? Potions.HEALING : Potions.STRONG_HEALING;
        } else {
            // Pociones beneficiosas variadas
            List<Holder<Potion>> beneficialPotions = List.of(
                    Potions.REGENERATION, Potions.STRONG_REGENERATION, Potions.STRENGTH,
                    Potions.STRONG_STRENGTH, Potions.SWIFTNESS, Potions.STRONG_SWIFTNESS,
                    Potions.FIRE_RESISTANCE, Potions.LONG_FIRE_RESISTANCE
            );
            // Each of the eight entries is equally likely, so each comes up with overall
            // probability 1/2 × 1/8 = 1/16, while each healing type has 1/2 × 1/2 = 1/4.
            selectedPotion = beneficialPotions.get(random.nextInt(beneficialPotions.size()));
        }

        // Sets only the base potion, with no custom colour and no extra effects.
        potionStack.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.of(selectedPotion), Optional.empty(), List.of()));

        if (!player.getInventory().add(potionStack)) {
            player.spawnAtLocation(potionStack);
        }
    }

    private ServerLevel level() {
        // Cast without a check; it is reached only from initializeBoss and onBossDefeated, after
        // both have confirmed the level is a ServerLevel.
        return (ServerLevel) boss.level();
    }
}
