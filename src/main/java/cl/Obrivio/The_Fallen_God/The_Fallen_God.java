/*
 * Bootstraps the mod under NeoForge. The constructor is called once with the mod event bus and
 * container. It hands the bus to each registry holder and attaches listeners for common setup,
 * network payloads and item capabilities, then registers the client and common config specs. The
 * instance is also put on the game-wide bus, so its annotated methods receive server-start and
 * command-registration events. Common setup queues the overworld surface rules, while the nested
 * client-only class sets render layers, curio wing renderers, player animations, the config screen
 * and the entity and block-entity renderers.
 */
package cl.Obrivio.The_Fallen_God;

import cl.Obrivio.The_Fallen_God.attachment.ModAttachments;
import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.block.entity.ModBlockEntities;
import cl.Obrivio.The_Fallen_God.client.PlayerAnimationHandler;
import cl.Obrivio.The_Fallen_God.client.gui.WingConfigScreen;
import cl.Obrivio.The_Fallen_God.client.config.ClientConfig;
import cl.Obrivio.The_Fallen_God.command.ModCommands;
import cl.Obrivio.The_Fallen_God.component.ModDataComponents;
import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.enchantment.ModEnchantmentEffects;
import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.client.CaballeroCorrompidoRender;
import cl.Obrivio.The_Fallen_God.entity.client.CaballeroHologramaRender;
import cl.Obrivio.The_Fallen_God.entity.client.CaballeroProyectilRender;
import cl.Obrivio.The_Fallen_God.entity.client.CaballeroRedimidoRender;
import cl.Obrivio.The_Fallen_God.entity.client.CactusRodanteERender;
import cl.Obrivio.The_Fallen_God.entity.client.ChamacoRender;
import cl.Obrivio.The_Fallen_God.entity.client.CocodriloRender;
import cl.Obrivio.The_Fallen_God.entity.client.CorruptChickenRender;
import cl.Obrivio.The_Fallen_God.entity.client.CorruptCowRender;
import cl.Obrivio.The_Fallen_God.entity.client.CorruptFishRender;
import cl.Obrivio.The_Fallen_God.entity.client.CorruptIllagerRender;
import cl.Obrivio.The_Fallen_God.entity.client.CorruptPigRender;
import cl.Obrivio.The_Fallen_God.entity.client.CorruptRabbitRender;
import cl.Obrivio.The_Fallen_God.entity.client.CorruptWolfRender;
import cl.Obrivio.The_Fallen_God.entity.client.CorruptedAbominationRender;
import cl.Obrivio.The_Fallen_God.entity.client.CreeperCorruptoRender;
import cl.Obrivio.The_Fallen_God.entity.client.GolemCorruptoRender;
import cl.Obrivio.The_Fallen_God.entity.client.GolemDeHieloRender;
import cl.Obrivio.The_Fallen_God.entity.client.GuardianVillagerRender;
import cl.Obrivio.The_Fallen_God.entity.client.HuntLeoRender;
import cl.Obrivio.The_Fallen_God.entity.client.MesaRender;
import cl.Obrivio.The_Fallen_God.entity.client.MrCarlosPunyRender;
import cl.Obrivio.The_Fallen_God.entity.client.MrCarlosRender;
import cl.Obrivio.The_Fallen_God.entity.client.RocaERender;
import cl.Obrivio.The_Fallen_God.entity.client.RocaRodanteERender;
import cl.Obrivio.The_Fallen_God.entity.client.SandstormAttackRender;
import cl.Obrivio.The_Fallen_God.entity.client.SandstormEntityRender;
import cl.Obrivio.The_Fallen_God.entity.client.SillaRender;
import cl.Obrivio.The_Fallen_God.entity.client.TortugaCorruptaRender;
import cl.Obrivio.The_Fallen_God.entity.client.TrapCraftingRenderer;
import cl.Obrivio.The_Fallen_God.inventory.ModMenuTypes;
import cl.Obrivio.The_Fallen_God.item.ModCreativeTab;
import cl.Obrivio.The_Fallen_God.item.ModItems;
import cl.Obrivio.The_Fallen_God.item.client.renderer.WingRenderer;
import cl.Obrivio.The_Fallen_God.item.custom.WingItem;
import cl.Obrivio.The_Fallen_God.loot.ModLootModifiers;
import cl.Obrivio.The_Fallen_God.network.ClientboundSyncPvPPacket;
import cl.Obrivio.The_Fallen_God.network.ModMessages;
import cl.Obrivio.The_Fallen_God.network.ServerboundUpdatePvPPacket;
import cl.Obrivio.The_Fallen_God.potion.ModPotions;
import cl.Obrivio.The_Fallen_God.sound.ModSounds;
import cl.Obrivio.The_Fallen_God.villager.ModVillagers;
import cl.Obrivio.The_Fallen_God.worldgen.biome.ModTerrablender;
import cl.Obrivio.The_Fallen_God.worldgen.biome.surface.ModSurfaceRules;
import cl.Obrivio.The_Fallen_God.worldgen.feature.ModFeatures;

import com.mojang.logging.LogUtils;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.TheEndGatewayRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.ItemCapability;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;

import terrablender.api.SurfaceRuleManager;

import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.type.capability.ICurio;

@Mod(The_Fallen_God.MOD_ID)
public class The_Fallen_God {
    public static final String MOD_ID = "the_fallen_god";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * NeoForge calls this with the mod-specific bus. Everything passed that bus here is set up
     * through events fired later, so code here must not read registry entries through get() yet.
     */
    public The_Fallen_God(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);

        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);

        ModCreativeTab.register(modEventBus);
        ModDataComponents.register(modEventBus);
        ModSounds.register(modEventBus);
        ModEffects.register(modEventBus);
        ModPotions.register(modEventBus);

        ModEnchantmentEffects.register(modEventBus);

        ModMenuTypes.register(modEventBus);
        // Block entities and features hand their register field the bus directly, where the other
        // holders go through a static register helper.
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);

        ModVillagers.register(modEventBus);

        ModLootModifiers.register(modEventBus);

        // A CLIENT-type config is only loaded on the physical client, so ClientConfig values
        // should not be read from server-side code.
        modContainer.registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        // Two listeners share the payload registration event: the local one below for the PvP
        // packets, and ModMessages for its own payloads.
        modEventBus.addListener(this::registerPayloads);
        modEventBus.addListener(ModMessages::register);

        ModEntities.register(modEventBus);

        // This call does not take the bus, so it runs right away during construction rather than
        // on a later event.
        ModTerrablender.registerBiomes();

        ModFeatures.FEATURES.register(modEventBus);

        modEventBus.addListener(this::registerCapabilities);
        ModAttachments.register(modEventBus);

        // Registers this instance's @SubscribeEvent methods on the game bus. Without it,
        // onRegisterCommands never runs and no commands from ModCommands exist.
        NeoForge.EVENT_BUS.register(this);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }


    /**
     * Payloads registered through this registrar carry the version "1". Client and server must
     * agree on that version for the connection to accept these packets, so bump it when a packet's
     * layout changes.
     */
    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("1");

        // Client-to-server direction: the client sends a PvP update, the codec decodes it on the
        // server and handle runs there.
        registrar.playToServer(
                ServerboundUpdatePvPPacket.TYPE,
                ServerboundUpdatePvPPacket.STREAM_CODEC,
                ServerboundUpdatePvPPacket::handle
        );

        // Server-to-client direction, so the server can push the PvP state for the client's handle
        // to apply.
        registrar.playToClient(
                ClientboundSyncPvPPacket.TYPE,
                ClientboundSyncPvPPacket.STREAM_CODEC,
                ClientboundSyncPvPPacket::handle
        );
    }

    /**
     * Links the Curios item capability to the wing items so Curios can ask each stack for its
     * ICurio.
     */
    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        ItemCapability<ICurio, Void> itemCapability = CuriosCapability.ITEM;

        // When the Curios capability field is null, no provider is registered and the wing items
        // get no curio behaviour.
        if (itemCapability != null) {
            event.registerItem(itemCapability,
                    (stack, context) -> {
                        // The provider is registered only for the five items listed below, and it
                        // gets the stack's ICurio from the WingItem itself. A new wing item must
                        // be added both to that list and to the renderer registrations in client
                        // setup.
                        if (stack.getItem() instanceof WingItem wingItem) {
                            return wingItem.getCurio(stack);
                        }
                        return null; // Las capacidades deben devolver null si no es su item
                    },
                    ModItems.PIXIE_WINGS.get(),
                    ModItems.DEMON_WINGS.get(),
                    ModItems.ANGEL_WINGS.get(),
                    ModItems.GOLDEN_WINGS.get(),
                    ModItems.NETHERITE_WINGS.get()
            );
        }
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Setup listeners may run in parallel across mods; enqueueWork defers the surface-rule
        // change to the main thread so it does not race other mods' setup.
        event.enqueueWork(() -> {
            // Registers the mod's rules for the overworld category under the mod id. TerraBlender
            // applies them in the overworld's surface generation.
            SurfaceRuleManager.addSurfaceRules(
                    SurfaceRuleManager.RuleCategory.OVERWORLD,
                    MOD_ID,
                    ModSurfaceRules.makeRules()
            );
        });
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        ModCommands.register(event.getDispatcher());
    }

    /**
     * Loaded only on the client distribution and subscribed to the mod bus through the annotation.
     * Client-only classes such as renderers and screens are therefore referenced only from inside
     * it.
     */
    @EventBusSubscriber(modid = MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Render-layer and Curios renderer registries are changed on the main thread through
            // enqueueWork, as with the surface rules.
            event.enqueueWork(() -> {
                // The cutout layer drops fully transparent texture pixels, so the rolling cactus
                // block draws with holes instead of solid quads.
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.CACTUS_RODANTE.get(), RenderType.cutout());

                // Each wing item gets its own WingRenderer through the supplier, and every wing
                // that has a capability above also needs a renderer line here to be drawn when
                // worn.
                CuriosRendererRegistry.register(ModItems.PIXIE_WINGS.get(), WingRenderer::new);
                CuriosRendererRegistry.register(ModItems.DEMON_WINGS.get(), WingRenderer::new);
                CuriosRendererRegistry.register(ModItems.ANGEL_WINGS.get(), WingRenderer::new);
                CuriosRendererRegistry.register(ModItems.GOLDEN_WINGS.get(), WingRenderer::new);
                CuriosRendererRegistry.register(ModItems.NETHERITE_WINGS.get(), WingRenderer::new);

                PlayerAnimationHandler.init();
            });
            // Registered outside the queued work because it only stores a factory. When the mod
            // list opens the config, it builds a WingConfigScreen that returns to the calling
            // parent screen.
            event.getContainer().registerExtensionPoint(IConfigScreenFactory.class, (container, parent) -> new WingConfigScreen(parent));

        }

        @SubscribeEvent
        public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.CORRUPT_CHICKEN.get(), CorruptChickenRender::new);
            event.registerEntityRenderer(ModEntities.CORRUPT_PIG.get(), CorruptPigRender::new);
            event.registerEntityRenderer(ModEntities.CORRUPT_RABBIT.get(), CorruptRabbitRender::new);
            event.registerEntityRenderer(ModEntities.CORRUPT_FISH.get(), CorruptFishRender::new);
            event.registerEntityRenderer(ModEntities.CORRUPT_COW.get(), CorruptCowRender::new);

            event.registerEntityRenderer(ModEntities.CORRUPTED_ABOMINATION.get(), CorruptedAbominationRender::new);
            event.registerEntityRenderer(ModEntities.ROCA_RODANTE.get(), RocaRodanteERender::new);
            event.registerEntityRenderer(ModEntities.ROCA_E.get(), RocaERender::new);
            event.registerEntityRenderer(ModEntities.CACTUS_RODANTE_E.get(), CactusRodanteERender::new);
            event.registerEntityRenderer(ModEntities.GOLEM_CORROMPIDO.get(), GolemCorruptoRender::new);
            event.registerEntityRenderer(ModEntities.TORTUGA_CORRUPTA.get(), TortugaCorruptaRender::new);
            event.registerEntityRenderer(ModEntities.GOLEM_DE_HIELO.get(), GolemDeHieloRender::new);
            event.registerEntityRenderer(ModEntities.MR_CARLOS_PUNY.get(), MrCarlosPunyRender::new);
            event.registerEntityRenderer(ModEntities.MR_CARLOS.get(), MrCarlosRender::new);
            event.registerEntityRenderer(ModEntities.CHAMACO.get(), ChamacoRender::new);
            event.registerEntityRenderer(ModEntities.SANDSTORM_ATTACK.get(), SandstormAttackRender::new);
            event.registerEntityRenderer(ModEntities.SANDSTORM_ENTITY.get(), SandstormEntityRender::new);
            event.registerEntityRenderer(ModEntities.COCODRILO_ENTITY.get(), CocodriloRender::new);
            event.registerEntityRenderer(ModEntities.CORRUPT_WOLF.get(), CorruptWolfRender::new);

            event.registerEntityRenderer(ModEntities.GUARDIAN_VILLAGER.get(), GuardianVillagerRender::new);
            event.registerEntityRenderer(ModEntities.CABALLERO_CORROMPIDO.get(), CaballeroCorrompidoRender::new);
            event.registerEntityRenderer(ModEntities.CABALLERO_REDIMIDO.get(), CaballeroRedimidoRender::new);
            event.registerEntityRenderer(ModEntities.CABALLERO_PROYECTIL.get(), CaballeroProyectilRender::new);
            event.registerEntityRenderer(ModEntities.CABALLERO_HOLOGRAMA.get(), CaballeroHologramaRender::new);
            event.registerEntityRenderer(ModEntities.CREEPER_CORROMPIDO.get(), CreeperCorruptoRender::new);
            event.registerEntityRenderer(ModEntities.HUNTLEO.get(), HuntLeoRender::new);
            event.registerEntityRenderer(ModEntities.CORRUPT_ILLAGER.get(), CorruptIllagerRender::new);

            // The chair, table and crafting-trap renderers ignore the context and are built with
            // no arguments.
            event.registerBlockEntityRenderer(ModBlockEntities.SILLA_BE.get(), ctx -> new SillaRender());
            event.registerBlockEntityRenderer(ModBlockEntities.MESA_BE.get(), ctx -> new MesaRender());
            // The altar reuses the vanilla end gateway renderer, so the altar's block entity type
            // must be compatible with the block entity type that renderer draws, or this line does
            // not compile.
            event.registerBlockEntityRenderer(ModBlockEntities.ALTAR_CORRUPTO_BE.get(), TheEndGatewayRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.TRAP_CRAFTING_BE.get(), ctx -> new TrapCraftingRenderer());
        }
    }
}
