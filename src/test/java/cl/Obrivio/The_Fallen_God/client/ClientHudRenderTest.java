/*
 * Tests the mod's client side: the wing flight bar on the HUD, the distance shown on teammates'
 * name tags, the fly and glide player animations, and the textures and GeckoLib animations the
 * renderers choose. Each test joins server players and connects one of them as the local client.
 * It then drives the client with WingSyncPacket, ClientConfig values or world changes, posts
 * NeoForge render events on host.gameBus, and checks the recorded draw calls or the renderer's
 * answers. ClientConfig values are static and shared, so the HUD test resets the ones it changed
 * before it ends.
 */
package cl.Obrivio.The_Fallen_God.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import cl.Obrivio.The_Fallen_God.client.config.ClientConfig;
import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.block.entity.ModBlockEntities;
import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.custom.CactusRodanteE;
import cl.Obrivio.The_Fallen_God.entity.custom.CocodriloE;
import cl.Obrivio.The_Fallen_God.entity.custom.CreeperCorrupto;
import cl.Obrivio.The_Fallen_God.entity.custom.GolemCorrupto;
import cl.Obrivio.The_Fallen_God.entity.custom.MesaBlockEntity;
import cl.Obrivio.The_Fallen_God.item.ModItems;
import cl.Obrivio.The_Fallen_God.network.WingSyncPacket;
import cl.Obrivio.The_Fallen_God.worldgen.biome.ModBiomes;
import com.mojang.blaze3d.vertex.PoseStack;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;
import host.Host;
import java.util.List;
import java.util.Map;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.scores.PlayerTeam;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderNameTagEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.renderer.GeoBlockRenderer;
import top.theillusivec4.curios.api.CuriosApi;

/** The HUD and client events, and the renderers and models. */
@SuppressWarnings({"unchecked", "rawtypes"})
class ClientHudRenderTest {
    // JUnit builds a new instance for each test method, so Host.boot() runs once per test.
    private final Host host = Host.boot();
    private final Minecraft mc = Minecraft.getInstance();

    /** A player whose client this process plays, with the wings the server's Curios sync shows it. */
    private ServerPlayer winged(String name, double x) {
        // The player stands at y 64 and z 0, so tests can work out distances from x alone.
        ServerPlayer player = host.join(name, x, 64, 0);
        // connect makes this player the local one, so mc.player refers to its client copy from
        // here on.
        LocalPlayer client = host.connect(player);
        // The wings are put into slot 0 of the client's Curios "wings" slot; orElseThrow fails the
        // test at once if the player has no Curios inventory.
        CuriosApi.getCuriosInventory(client).orElseThrow().setEquippedCurio("wings", 0, ModItems.ANGEL_WINGS.get().getDefaultInstance());
        return player;
    }

    private List<GuiGraphics.Fill> frame() {
        // A GuiGraphics with no buffer source, whose getDrawCalls lists what the handlers drew, in
        // order.
        GuiGraphics g = new GuiGraphics(mc, null);
        // DeltaTracker.ZERO gives the handler a zero partial tick, so the frame is the same on
        // every call.
        host.gameBus.post(new RenderGuiEvent.Post(g, DeltaTracker.ZERO));
        // Only fills are kept, in draw order, so text or texture draws never change the lists the
        // tests compare.
        return g.getDrawCalls().stream().filter(c -> c instanceof GuiGraphics.Fill).map(c -> (GuiGraphics.Fill) c).toList();
    }

    @Test
    void wingBarDrawsTheFlightChargeWhereAndHowTheClientConfigSays() {
        // This first player has no wings, so the frame draws no fills at all.
        host.connect(host.join("hudAna", 5200, 64, 0));
        assertEquals(List.of(), frame(), "no wings, no bar");
        ServerPlayer bea = winged("hudBea", 5202);
        // The packet reports 50 of 120 ticks. The width is 50 / 120 × 80 = 33.3, which the
        // assertion expects as 33 px.
        PacketDistributor.sendToPlayer(bea, new WingSyncPacket(true, false, 50, 120));
        // Colour index 4 shows up in the fill as 0xFFFF2222.
        ClientConfig.COLOR_INDEX.set(4);
        ClientConfig.POSITION_MODE.set(ClientConfig.BarPositionMode.TOP_RIGHT);
        List<GuiGraphics.Fill> fills = frame();
        // Only the last of 41 frames is compared.
        for (int i = 0; i < 40; i++) fills = frame();
        // For TOP_RIGHT the 80 px bar ends 10 px from the scaled right edge. For example, a
        // 320-wide screen gives x = 230.
        int x = mc.getWindow().getGuiScaledWidth() - 80 - 10;
        // The background is one pixel larger than the bar on each side (x - 1 to x + 81, y 9 to
        // 17), in black at alpha 180. The red fill covers y 10 to 16.
        assertEquals(List.of(new GuiGraphics.Fill(x - 1, 9, x + 81, 17, 180 << 24),
                new GuiGraphics.Fill(x, 10, x + 33, 16, 0xFFFF2222)), fills, "50 of 120 ticks fill 33 of 80 px in red");

        ClientConfig.POSITION_MODE.set(ClientConfig.BarPositionMode.MANUAL);
        ClientConfig.MANUAL_X.set(100);
        ClientConfig.MANUAL_Y.set(200);
        // In MANUAL mode the configured point becomes the fill's top-left corner: 100 + 33 = 133
        // and 200 + 6 = 206. Index 1 skips the background fill.
        assertEquals(new GuiGraphics.Fill(100, 200, 133, 206, 0xFFFF2222), frame().get(1));
        // In creative the HUD draws nothing, not even the background.
        mc.player.getAbilities().instabuild = true;                         // creative, as the abilities sync tells the client
        assertEquals(List.of(), frame());
        // Puts both config values back, because ClientConfig is shared with the other tests.
        ClientConfig.POSITION_MODE.set(ClientConfig.BarPositionMode.ABOVE_HOTBAR);
        ClientConfig.COLOR_INDEX.set(0);
    }

    @Test
    void nameTagShowsTheDistanceOfTeammatesOnly() {
        // tagBeto is 3 blocks along x and 4 along z from tagEva, so the distance is √(9 + 16) =
        // 5.0 m.
        ServerPlayer beto = host.join("tagBeto", 5213, 64, 4);
        // Connecting tagEva makes her the viewer, and tagBeto is read back as an entity in her
        // client level.
        host.connect(host.join("tagEva", 5210, 64, 0));
        Player betoSeen = (Player) mc.level.getEntity(beto.getId());
        // The buffer source is null, and so is the field after the display name. The handler only
        // changes the event's content.
        RenderNameTagEvent event = new RenderNameTagEvent(betoSeen, betoSeen.getDisplayName(), null, new PoseStack(), null, 0, 0);
        PlayerTeam team = mc.level.getScoreboard().addPlayerTeam("tagTeam");
        mc.level.getScoreboard().addPlayerToTeam("tagEva", team);
        // Only the viewer is on the team, so the content stays the plain name.
        host.gameBus.post(event);
        assertEquals("tagBeto", event.getContent().getString(), "not a teammate");
        mc.level.getScoreboard().addPlayerToTeam("tagBeto", team);
        // The same event object is posted again once both players are on the team. The distance is
        // added after the §7 grey colour code.
        host.gameBus.post(event);
        assertEquals("tagBeto §7(5.0m)", event.getContent().getString());
    }

    @Test
    void flightPlaysFlyOrGlideOnTheClientTickAndKeepsAFlyingPlayerStanding() {
        KeyframeAnimation fly = new KeyframeAnimation(20, true), glide = new KeyframeAnimation(20, true);
        // Registers the two animations under the handler's IDs, so the assertions can check the
        // played data by identity.
        PlayerAnimationRegistry.getAnimations().putAll(Map.of(PlayerAnimationHandler.FLY_ANIM_ID, fly, PlayerAnimationHandler.GLIDE_ANIM_ID, glide));
        ServerPlayer cai = winged("hudCai", 5220);
        LocalPlayer me = mc.player;
        // Flying and not gliding: after one client tick the fly animation is playing.
        PacketDistributor.sendToPlayer(cai, new WingSyncPacket(true, false, 10, 120));
        host.tick();
        // Layer 0 of the local player's animation stack holds the ModifierLayer that the handler
        // fills.
        ModifierLayer<IAnimation> layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAnimLayer(me).getLayers().get(0).getValue();
        assertSame(fly, ((KeyframeAnimationPlayer) layer.getAnimation()).getData());
        // Gliding and not flying swaps the same layer over to the glide data.
        PacketDistributor.sendToPlayer(cai, new WingSyncPacket(false, true, 10, 120));
        host.tick();
        assertSame(glide, ((KeyframeAnimationPlayer) layer.getAnimation()).getData());

        me.setPose(Pose.CROUCHING);
        // Posting the pre-render event turns the crouching, gliding player back to STANDING.
        host.gameBus.post(new RenderPlayerEvent.Pre(me, 0, new PoseStack(), null, 0));
        assertEquals(Pose.STANDING, me.getPose(), "a gliding player is drawn standing");
        me.setPose(Pose.CROUCHING);
        // On the next tick, a crouching pose clears the layer's animation.
        host.tick();
        assertNull(layer.getAnimation(), "crouching stops the animation");
        me.setPose(Pose.STANDING);
        // Flight starts again, so the layer is playing before the join check below.
        PacketDistributor.sendToPlayer(cai, new WingSyncPacket(true, false, 10, 120));
        host.tick();
        // Adding the local player to a new ClientLevel fires the level-join path, which clears the
        // animation.
        new ClientLevel(me.level().dimension(), me.level().registryAccess()).addFreshEntity(me);
        assertNull(layer.getAnimation(), "the local player joining a level stops the animation");
    }

    private EntityRenderer render(Entity entity) {
        // Looks up the renderer provider registered for the entity's type. It builds a renderer
        // from the client's entity models and font, and draws one frame at zero partial tick and
        // zero light. The returned renderer's getTextureLocation can then be read.
        EntityRendererProvider provider = host.renderers.getEntityRenderers().get(entity.getType());
        EntityRenderer renderer = provider.create(new EntityRendererProvider.Context(mc.getEntityModels(), mc.font));
        renderer.render(entity, 0, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0);
        return renderer;
    }

    private static String playing(GeoAnimatable animatable, long id) {
        // Goes through the animation controllers of the manager for this id. It returns the first
        // stage name of the first RUNNING controller it finds, or null if none is running.
        for (AnimationController<?> c : animatable.getAnimatableInstanceCache().getManagerForId(id).getAnimationControllers().values()) {
            if (c.getAnimationState() == AnimationController.State.RUNNING) return c.getCurrentRawAnimation().getAnimationStages().get(0).animationName();
        }
        return null;
    }

    private <T extends Entity> T at(EntityType<T> type, int x) {
        // The entity is created and placed but never added to the level. Biome lookups still use
        // the position it is given.
        T entity = type.create(host.overworld);
        entity.moveTo(x, 64, 0);
        return entity;
    }

    @Test
    void texturesAndAnimationsFollowPhaseChargeAndBiome() {
        GolemCorrupto golem = at(ModEntities.GOLEM_CORROMPIDO.get(), 5310);
        // After taking 60 % of its maximum health, the golem renders with its phase 3 texture.
        golem.hurt(host.overworld.damageSources().generic(), golem.getMaxHealth() * 0.6F);
        assertEquals("golem_fase3.png", name(render(golem).getTextureLocation(golem)));
        assertEquals("c_golem_idle", playing(golem, golem.getId()));

        CreeperCorrupto creeper = at(ModEntities.CREEPER_CORROMPIDO.get(), 5312);
        assertEquals("corrupt_creeper.png", name(render(creeper).getTextureLocation(creeper)));
        // Charging switches both the texture and the idle animation to their charged forms.
        creeper.setCharged(true);
        assertEquals("corrupt_creeper_charge.png", name(render(creeper).getTextureLocation(creeper)));
        assertEquals("anim_idle_charge", playing(creeper, creeper.getId()));

        CactusRodanteE cactus = at(ModEntities.CACTUS_RODANTE_E.get(), 5314);
        assertEquals("cactus_rodante.png", name(render(cactus).getTextureLocation(cactus)));
        // Changing only the biome at the cactus's block picks the corrupt texture.
        host.overworld.setBiome(new BlockPos(5314, 64, 0), Holder.Reference.createStandAlone(ModBiomes.CORRUPT_DESERT));
        assertEquals("cactus_rodante_c.png", name(render(cactus).getTextureLocation(cactus)));

        CocodriloE croc = at(ModEntities.COCODRILO_ENTITY.get(), 5316);
        Holder.Reference<Biome> desert = Holder.Reference.createStandAlone(Biomes.DESERT);
        // A stand-alone holder has no tags until bindTags, and here the desert carries
        // HAS_DESERT_PYRAMID.
        desert.bindTags(List.of(BiomeTags.HAS_DESERT_PYRAMID));
        host.overworld.setBiome(new BlockPos(5316, 64, 0), desert);
        assertEquals("cocodrilo_mar.png", name(render(croc).getTextureLocation(croc)));

        BlockPos pos = new BlockPos(5318, 64, 0);
        host.overworld.setBlockAndUpdate(pos, ModBlocks.MESA_ABETO.get().defaultBlockState());
        MesaBlockEntity mesa = (MesaBlockEntity) host.overworld.getBlockEntity(pos);
        // The block-entity renderer is built from its registered provider, the same way render()
        // builds entity renderers.
        GeoBlockRenderer table = (GeoBlockRenderer) host.renderers.getBlockEntityRenderers().get(ModBlockEntities.MESA_BE.get())
                .create(new BlockEntityRendererProvider.Context(mc.getEntityModels(), mc.font));
        table.render(mesa, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0, 0);
        assertEquals("mesa_abeto.png", name(table.getTextureLocation(mesa)), "the table's wood picks its texture");
        // Removes the table so the block does not stay behind for later tests.
        host.overworld.removeBlock(pos, false);
    }

    private static String name(ResourceLocation texture) {
        // Keeps the part after the last '/'. For example, "textures/entity/golem_fase3.png"
        // becomes "golem_fase3.png". A path with no '/' gives lastIndexOf -1, so the whole path is
        // kept.
        return texture.getPath().substring(texture.getPath().lastIndexOf('/') + 1);
    }
}
