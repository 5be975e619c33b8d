/*
 * Runs the mod's PvP networking and damage rule end to end on a booted host, with players joining
 * at their own x positions around 5000 so the tests keep apart. Each PvP choice goes through
 * choose, which connects a client for the player and sends the update packet from that client.
 * Afterwards the server's attachment, other players' chat and the client's synced copy can all be
 * read. Damage checks go through hit, which heals the victim after each blow so one test can chain
 * many hits. The last test saves and reloads a player and moves one between dimensions to see
 * which attachment data survives and gets synced.
 */
package cl.Obrivio.The_Fallen_God.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.Obrivio.The_Fallen_God.attachment.ModAttachments;
import cl.Obrivio.The_Fallen_God.attachment.PlayerPvPData;
import cl.Obrivio.The_Fallen_God.attachment.PlayerPvPData.TeamColor;
import cl.Obrivio.The_Fallen_God.attachment.WingFlightData;
import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.custom.Chamaco;
import host.Host;
import java.util.List;
import java.util.Optional;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

/** The PvP packets, the PvP rule and the attachments, with two players on the started mod. */
class NetworkPvPTest {
    /**
     * JUnit creates a new instance for each test method, so this boot call runs once per test.
     */
    private final Host host = Host.boot();

    /**
     * Players stand at y 64, z 0; callers pass x values a few blocks apart, e.g. 5020 and 5022,
     * and each test uses its own band of ten.
     */
    private ServerPlayer join(String name, double x) {
        return host.join(name, x, 64, 0);
    }

    /** The player's client sends its PvP choice to the server. */
    private LocalPlayer choose(ServerPlayer player, boolean pvp, int team) {
        // Connecting first means the packet below is sent from this player's client; each call
        // connects again, and later syncs are checked on the returned client.
        LocalPlayer client = host.connect(player);
        PacketDistributor.sendToServer(new ServerboundUpdatePvPPacket(pvp, team));
        return client;
    }

    /**
     * Works for both sides: a ServerPlayer gives the server's record and a LocalPlayer gives the
     * client's synced copy.
     */
    private static PlayerPvPData pvp(net.minecraft.world.entity.player.Player player) {
        return player.getData(ModAttachments.PVP_DATA.get());
    }

    /**
     * Messages the server sent to this player, as plain strings; the tests compare them with
     * translation keys.
     */
    private static List<String> chat(ServerPlayer player) {
        return player.getSystemMessages().stream().map(Component::getString).toList();
    }

    /** A player hit by another living thing; true when the hit landed. */
    private boolean hit(LivingEntity victim, LivingEntity attacker) {
        // Clears the hurt cooldown, otherwise a second blow soon after the first could be ignored
        // and read as a cancelled hit.
        victim.invulnerableTime = 0;
        float before = victim.getHealth();
        // A player attacker gets player-attack damage and anything else, such as the tamed pet,
        // gets mob-attack damage, so the PvP rule can see who struck.
        boolean landed = victim.hurt(attacker instanceof ServerPlayer p ? host.overworld.damageSources().playerAttack(p)
                : host.overworld.damageSources().mobAttack(attacker), 2.0F);
        // The returned flag must agree with the health actually lost, so a cancelled hit and a
        // landed one cannot be confused.
        assertEquals(landed, victim.getHealth() < before);
        // Heals back so that each following 2-point hit starts from full health and repeated hits
        // never add up to a death.
        victim.setHealth(victim.getMaxHealth());
        return landed;
    }

    @Test
    void updatePacketSetsFlagAndTeamAndEveryClientCopyFollows() {
        ServerPlayer ana = join("pvpFlagAna", 5000), beto = join("pvpFlagBeto", 5004);
        LocalPlayer client = choose(ana, true, TeamColor.GREEN.ordinal());

        assertTrue(pvp(ana).pvpEnabled);
        assertEquals(TeamColor.GREEN, pvp(ana).team);
        assertTrue(pvp(client).pvpEnabled, "the client's copy of the player follows ClientboundSyncPvPPacket");
        assertEquals(TeamColor.GREEN, pvp(client).team);
        // Both announcements reach the other player, team join before PvP on, while his own record
        // below stays at its defaults.
        assertEquals(List.of("chat.the_fallen_god.team_join", "chat.the_fallen_god.pvp_enabled"), chat(beto));
        assertFalse(pvp(beto).pvpEnabled);
        assertEquals(TeamColor.NONE, pvp(beto).team);
    }

    @Test
    void badTeamIndexIsRefusedOnBothSidesAndAnUnchangedChoiceIsNotAnnounced() {
        ServerPlayer ana = join("badTeamAna", 5010);
        // values().length is one past the last team and -1 is before the first; both are refused,
        // so the flag stays off and nothing is announced.
        LocalPlayer client = choose(ana, true, TeamColor.values().length);
        choose(ana, true, -1);
        assertFalse(pvp(ana).pvpEnabled);
        assertEquals(List.of(), chat(ana));

        client = choose(ana, true, TeamColor.RED.ordinal());
        // Sending RED again changes nothing, so the two messages from the first RED choice are all
        // that arrive.
        choose(ana, true, TeamColor.RED.ordinal());
        assertEquals(2, chat(ana).size());

        // a sync with a team index out of range, or for an entity this client does not have, is dropped
        PacketDistributor.sendToAllPlayers(new ClientboundSyncPvPPacket(ana.getId(), false, TeamColor.values().length));
        // Entity id -5 matches no entity on the client.
        PacketDistributor.sendToAllPlayers(new ClientboundSyncPvPPacket(-5, false, 0));
        // The client still holds RED with PvP on, so neither of the two bad syncs above was
        // applied.
        assertTrue(pvp(client).pvpEnabled);
        assertEquals(TeamColor.RED, pvp(client).team);
    }

    @Test
    void damageBetweenPlayersIsCancelledUnlessBothHavePvpOnInDifferentTeams() {
        // The cases below read as a table: a hit between two players lands only when both have PvP
        // on and their teams differ, and NONE never counts as a shared team.
        ServerPlayer ana = join("pvpRuleAna", 5020), beto = join("pvpRuleBeto", 5022);
        assertFalse(hit(beto, ana), "both off");
        choose(ana, true, TeamColor.RED.ordinal());
        assertFalse(hit(beto, ana), "victim off");
        assertFalse(hit(ana, beto), "attacker off");
        choose(beto, true, TeamColor.RED.ordinal());
        assertFalse(hit(beto, ana), "same team");
        choose(beto, true, TeamColor.BLUE.ordinal());
        assertTrue(hit(beto, ana), "different teams");
        choose(ana, true, TeamColor.NONE.ordinal());
        choose(beto, true, TeamColor.NONE.ordinal());
        assertTrue(hit(beto, ana), "no team is no shared team");
        choose(beto, false, TeamColor.NONE.ordinal());
        // Beto has just turned PvP off, so this hit lands only because attacker and victim are the
        // same player.
        assertTrue(hit(beto, beto), "self damage is allowed");
    }

    @Test
    void tamedPetsCountAsTheirOwner() {
        ServerPlayer ana = join("petOwnerAna", 5030), beto = join("petOwnerBeto", 5032);
        Chamaco pet = ModEntities.CHAMACO.get().create(host.overworld);
        pet.moveTo(5031, 64, 0);
        // tame(ana) makes ana the owner, so the PvP rule judges the pet by ana's flag and team.
        pet.tame(ana);
        choose(ana, true, TeamColor.YELLOW.ordinal());
        choose(beto, true, TeamColor.YELLOW.ordinal());
        assertFalse(hit(beto, pet), "the pet of a teammate");
        assertFalse(hit(pet, beto), "a teammate's pet");
        // Like self damage, a pet hitting its own owner lands even though both are on the same
        // team.
        assertTrue(hit(ana, pet), "its own owner");
        choose(beto, true, TeamColor.WHITE.ordinal());
        assertTrue(hit(beto, pet));
        // With the owner cleared and Beto's PvP off, the pet is a plain mob and the PvP rule no
        // longer stops the hit.
        pet.setOwnerUUID(null);
        choose(beto, false, TeamColor.WHITE.ordinal());
        assertTrue(hit(beto, pet), "an untamed mob is no player");
    }

    @Test
    void pvpDataSavesAndLoadsAndWingFlightFollowsWingSyncPacket() {
        ServerPlayer ana = join("savedAna", 5040);
        LocalPlayer client = choose(ana, true, TeamColor.PURPLE.ordinal());
        // Set only on the server, so that the code below can show the field is left out of the
        // save yet still reaches the client on the dimension change.
        ana.getData(ModAttachments.WING_FLIGHT.get()).maxFlightTicks = 120;

        // A new player object with the same name loads the saved tag, as a rejoining player would.
        ServerPlayer back = new ServerPlayer(host.server, host.overworld, "savedAna");
        back.load(ana.saveWithoutId(new CompoundTag()));
        assertTrue(pvp(back).pvpEnabled);
        assertEquals(TeamColor.PURPLE, pvp(back).team);
        assertEquals(0, back.getData(ModAttachments.WING_FLIGHT.get()).maxFlightTicks, "wing flight is not saved");

        // changing dimension stops the flight and syncs it to the player's client
        WingFlightData flight = ana.getData(ModAttachments.WING_FLIGHT.get());
        flight.isFlying = true;
        flight.currentFlightTicks = 30;
        // Uses the server's nether if it has one, otherwise builds one so the teleport below has a
        // destination.
        ServerLevel nether = Optional.ofNullable(host.server.getLevel(Level.NETHER)).orElseGet(() -> new ServerLevel(host.server, Level.NETHER, 0L));
        ana.teleportTo(nether, 5040, 64, 0, 0, 0);
        WingFlightData seen = client.getData(ModAttachments.WING_FLIGHT.get());
        assertFalse(seen.isFlying);
        // The synced copy carries each field as the server held it: 30 ticks used, the 120 maximum
        // set above, and flight switched off.
        assertEquals(30, seen.currentFlightTicks);
        assertEquals(120, seen.maxFlightTicks);
        // Moves the player back so that it ends the test in the overworld.
        ana.teleportTo(host.overworld, 5040, 64, 0, 0, 0);
    }
}
