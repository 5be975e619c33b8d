/*
 * Implements a wearable wing item that sits in a Curios slot and gives a delayed mid-air double
 * jump, powered hovering, gliding and a fast crouch fall, with its remaining charge shown as the
 * item bar. Charge lives in the stack's custom data under "RemainingFlight" and defaults to the
 * full flightTicks when the key is absent. curioTick spends it while hovering and refills it on
 * landing. Per-player jump and air state sits in static maps keyed by stateKey, shared by every
 * wing item. Each tick's flying and gliding flags go into the player's WingFlightData attachment,
 * which is synced to the owning client by WingSyncPacket and read by the GeckoLib controller to
 * choose an animation.
 */
package cl.Obrivio.The_Fallen_God.item.custom;

import cl.Obrivio.The_Fallen_God.attachment.ModAttachments;
import cl.Obrivio.The_Fallen_God.attachment.WingFlightData;
import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.network.WingSyncPacket;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.util.GeckoLibUtil;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Acts as both a Curios curio and a GeckoLib animatable; constructor values are fixed per item,
 * while all changing state lives in the stack data, the static maps or the player attachment.
 */
public class WingItem extends Item implements ICurioItem, GeoItem {
    /**
     * GeckoLib animation cache for this item, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Full charge in ticks; it is the default when the stack has no RemainingFlight, the refill
     * value on landing and the denominator of the bar.
     */
    private final int flightTicks;
    /**
     * Scales the rising hover: upward speed is capped at verticalSpeed * 0.6 per tick.
     */
    private final float verticalSpeed;
    /**
     * Scales the horizontal push while hovering: 0.22 times this when crouching, 0.04 times this
     * otherwise.
     */
    private final float horizontalSpeed;
    /**
     * Reflective handle to the entity's jump-input flag, or null when neither name resolves;
     * isJumping then always reports false, so the wings never activate, hover or glide by jump.
     */
    private static final Field JUMPING_FIELD;
    private final String wingType;
    /**
     * When false, being in water switches the wings off every tick; see curioTick.
     */
    private final boolean worksInWater;
    
    static {
        // Tries the plain field name first, then a second name; if both lookups fail the field
        // stays null rather than throwing during class initialization.
        Field f = null;
        try {
            f = LivingEntity.class.getDeclaredField("jumping");
        } catch (NoSuchFieldException e1) {
            try {
                f = LivingEntity.class.getDeclaredField("f_20899_");
            } catch (NoSuchFieldException e) {}
        }
        // setAccessible lets getBoolean read the field even though it is not public to this class.
        if (f != null) f.setAccessible(true);
        JUMPING_FIELD = f;
    }

    // Estado de doble salto y nivel de tick anterior
    private static final Map<UUID, Boolean> prevJumping = new ConcurrentHashMap<>();
    /**
     * These maps are static and keyed by player UUID, with a separate key per logical side. All
     * WingItem instances share them, so state follows the player, not the wing type.
     */
    private static final Map<UUID, Boolean> wingsActivated = new ConcurrentHashMap<>();
    /**
     * Becomes true once the player is airborne with the jump key up, so the press that left the
     * ground cannot also activate the wings; cleared on landing.
     */
    private static final Map<UUID, Boolean> hasLeftGround = new ConcurrentHashMap<>();
    // Ticks en el aire desde que dejó el suelo
    private static final Map<UUID, Integer> airTicks = new ConcurrentHashMap<>();

    /**
     * The server side uses the player's own UUID; the client side uses the bitwise complement of
     * both halves, so a client and a server in one process keep separate entries in the shared
     * static maps. For example, a most-significant half of 0 becomes -1 (all bits set) on the
     * client.
     */
    private static UUID stateKey(Player player) {
        UUID uuid = player.getUUID();
        if (!player.level().isClientSide()) return uuid;
        return new UUID(~uuid.getMostSignificantBits(), ~uuid.getLeastSignificantBits());
    }

    // Ticks en el aire antes de poder usar las alas
    private static final int LAUNCH_DELAY_TICKS = 20;
    
    /**
     * Builds wings that do not work in water.
     */
    public WingItem(Item.Properties properties, int flightTicks, float verticalSpeed, float horizontalSpeed, String wingType) {
        this(properties, flightTicks, verticalSpeed, horizontalSpeed, wingType, false);
    }
    
    public WingItem(Item.Properties properties, int flightTicks, float verticalSpeed, float horizontalSpeed, String wingType, boolean worksInWater) {
        super(properties);
        this.flightTicks = flightTicks;
        this.verticalSpeed = verticalSpeed;
        this.horizontalSpeed = horizontalSpeed;
        this.wingType = wingType;
        this.worksInWater = worksInWater;
    }
    
    public boolean canFlyInWater() {
        return this.worksInWater;
    }
    
    public String getWingType() {
        return this.wingType;
    }

    /**
     * Reads the jump-input flag through reflection; returns false when the field was not found or
     * cannot be read, which callers treat as the key being up.
     */
    private boolean isJumping(LivingEntity entity) {
        if (JUMPING_FIELD != null) {
            try {
                return JUMPING_FIELD.getBoolean(entity);
            } catch (IllegalAccessException e) {
                return false;
            }
        }
        return false;
    }
    
    /**
     * Shows the bar whenever the local client player has Air Boost, otherwise only while the
     * charge is below full; a stack without RemainingFlight counts as full and hides it. The Air
     * Boost check uses the client's own player, not the stack's holder.
     */
    @Override
    public boolean isBarVisible(ItemStack stack) {
        // Durante Air Boost, forzar barra visible con efecto rainbow
        Player player = Minecraft.getInstance().player;
        if (player != null && player.hasEffect(ModEffects.AIR_BOOST)) {
            return true;
        }
        
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();
        int remaining = tag.contains("RemainingFlight") ? tag.getInt("RemainingFlight") : flightTicks;
        return remaining < flightTicks;
    }
    
    /**
     * Maps charge onto the 13-pixel bar by rounding; for example flightTicks 100 and
     * RemainingFlight 40 give round(5.2) = 5. Air Boost forces the full 13.
     */
    @Override
    public int getBarWidth(ItemStack stack) {
        // Durante Air Boost, forzar barra llena con colores RGB
        Player player = Minecraft.getInstance().player;
        if (player != null && player.hasEffect(ModEffects.AIR_BOOST)) {
            return 13;
        }
        
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();
        int remaining = tag.contains("RemainingFlight") ? tag.getInt("RemainingFlight") : flightTicks;
        return Math.round(13.0F * remaining / (float)flightTicks);
    }
    
    @Override
    public int getBarColor(ItemStack stack) {
        // Durante Air Boost, efecto arcoíris
        Player player = Minecraft.getInstance().player;
        if (player != null && player.hasEffect(ModEffects.AIR_BOOST)) {
            long time = player.level().getGameTime();
            // Hue repeats every 100 game ticks: game time 250 gives hue 0.5.
            float hue = (time % 100) / 100.0F; // Ciclo de 100 ticks
            // HSBtoRGB sets the alpha byte to 0xFF, so the mask keeps only the 24 RGB bits.
            return Color.HSBtoRGB(hue, 0.9F, 1.0F) & 0xFFFFFF;
        }
        
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();
        int remaining = tag.contains("RemainingFlight") ? tag.getInt("RemainingFlight") : flightTicks;
        // Blue stays at 255 while red rises and green falls as charge drains: ratio 0.4 gives r
        // 153 and g 80, so 0x9950FF; a full charge is 0x00C8FF and an empty one 0xFF00FF.
        float ratio = (float) remaining / (float) (this.flightTicks);
        int r = (int) ((1.0F - ratio) * 255.0F);
        int g = (int) (ratio * 200.0F);
        int b = 255;
        return (r << 16) | (g << 8) | b;
    }

    /**
     * Right-click equips the held wings by swapping them into slot 0 of the first Curios slot type
     * whose id contains "wing" and that has at least one slot. It fails with an elytra in the
     * chest slot or when no such slot exists, and passes if the player has no Curios inventory.
     * Only the server changes items; the client just reports success.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemInHand = player.getItemInHand(hand);
        if (player.getItemBySlot(EquipmentSlot.CHEST).is(Items.ELYTRA)) {
            return InteractionResultHolder.fail(itemInHand);
        }
        
        return CuriosApi.getCuriosInventory(player).map(handler -> {
            // Buscar un slot cuyo id contenga "wing"
            var curiosMap = handler.getCurios();
            for (var entry : curiosMap.entrySet()) {
                String slotId = entry.getKey();
                if (slotId.contains("wing")) {
                    var stacksHandler = entry.getValue().getStacks();
                    if (stacksHandler.getSlots() > 0) {
                        // Copied before the slot is overwritten so the old wings can be handed
                        // back.
                        ItemStack currentlyEquipped = stacksHandler.getStackInSlot(0).copy();
                        
                        if (!level.isClientSide()) {
                            // Lógica de intercambio directo
                            ItemStack toEquip = itemInHand.copy();
                            // Only one wing item goes into the slot even if the hand holds a
                            // stack.
                            toEquip.setCount(1);
                            
                            // Si equipamos alas mientras ya estamos en el aire, empezar en frío (0 ticks)
                            if (!player.onGround()) {
                                // The zero charge is written before the stack enters the slot, so
                                // mid-air swapping gives no fresh charge; landing refills it in
                                // curioTick.
                                CustomData customData = toEquip.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
                                CompoundTag tag = customData.copyTag();
                                tag.putInt("RemainingFlight", 0);
                                toEquip.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
                            }
                            
                            // Poner el nuevo ítem en el slot de curios
                            stacksHandler.setStackInSlot(0, toEquip);
                            
                            // Consumir el ítem de la mano
                            itemInHand.shrink(1);
                            
                            // Sonido de equipar
                            level.playSound(null, player.getX(), player.getY(), player.getZ(), 
                                SoundEvents.ARMOR_EQUIP_ELYTRA, SoundSource.PLAYERS, 1.0F, 1.0F);
                            
                            // Devolver lo que estaba equipado a la mano o al inventario
                            if (itemInHand.isEmpty()) {
                                // When the hand held a single item, the old wings become the
                                // hand's new stack (empty if the slot was empty); otherwise they
                                // go into the inventory and the reduced hand stack is kept.
                                return InteractionResultHolder.consume(currentlyEquipped);
                            } else if (!currentlyEquipped.isEmpty()) {
                                player.getInventory().placeItemBackInInventory(currentlyEquipped);
                            }
                            
                            return InteractionResultHolder.consume(itemInHand);
                        }
                        // Client side reports success without touching items; the server performs
                        // the swap.
                        return InteractionResultHolder.sidedSuccess(itemInHand, true);
                    }
                }
            }
            // Reached when no slot id contains "wing" or every such slot type has zero slots.
            return InteractionResultHolder.fail(itemInHand);
        }).orElse(InteractionResultHolder.pass(itemInHand));
    }

    /**
     * Wraps the stack in an ICurio whose methods forward to this item's ICurioItem methods,
     * passing along the captured stack.
     */
    public ICurio getCurio(ItemStack stack) {
        return new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                WingItem.this.curioTick(slotContext, stack);
            }

            @Override
            public boolean canEquip(SlotContext slotContext) {
                return WingItem.this.canEquip(slotContext, stack);
            }

            @Override
            public boolean canUnequip(SlotContext slotContext) {
                return WingItem.this.canUnequip(slotContext, stack);
            }
            
            @Override
            public void onEquip(SlotContext slotContext, ItemStack prevStack) {
                WingItem.this.onEquip(slotContext, prevStack, stack);
            }

            @Override
            public void onUnequip(SlotContext slotContext, ItemStack newStack) {
                WingItem.this.onUnequip(slotContext, newStack, stack);
            }
        };
    }

    /**
     * Rejects any wearer with an elytra in the chest slot, as use and curioTick also do. Any
     * identifier containing "wings" is accepted, which already covers the exact match.
     */
    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        LivingEntity entity = slotContext.entity();
        ItemStack pecho = entity.getItemBySlot(EquipmentSlot.CHEST);
        if (pecho.is(Items.ELYTRA)) {
            return false;
        }
        
        // SOLO se puede equipar en el slot "wings"
        String slotId = slotContext.identifier();
        return slotId.equals("wings") || slotId.contains("wings");
    }
    
    @Override
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        // Zeroes the charge when equipped mid-air, so wings swapped in while airborne start empty
        // and only landing refills them; on the ground the stack is left as it is.
        if (slotContext.entity() instanceof Player player) {
            // Si el jugador ya está en el aire cuando se equipa, empezar en frío
            if (!player.onGround()) {
                CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
                CompoundTag tag = customData.copyTag();
                tag.putInt("RemainingFlight", 0);
                stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
            }
        }
    }

    /**
     * Runs the flight logic for one tick of a worn stack. It returns early for non-players, with
     * an elytra worn, in water when worksInWater is false, and on the ground, where it refills
     * charge and clears air state. In the air it cancels fall damage, counts air ticks and may
     * fire the double jump. It then hovers (spending charge), fast-falls when crouching, or glides
     * while holding jump. Each path ends by passing the old and new flags to
     * updateAndSyncFlightData.
     */
    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        LivingEntity entity = slotContext.entity();
        if (!(entity instanceof Player player)) return;

        if (player.getItemBySlot(EquipmentSlot.CHEST).is(Items.ELYTRA)) return;

        UUID id = stateKey(player);
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();
        // A missing key means full charge, as in the bar methods.
        int ticksRestantes = tag.contains("RemainingFlight") ? tag.getInt("RemainingFlight") : flightTicks;

        // Si está en agua y las alas NO funcionan en agua, desactivarlas
        if (player.isInWater() && !this.worksInWater) {
            // The water path leaves prevJumping, hasLeftGround and airTicks unchanged, so air
            // state carries on after leaving water, but the wings need a fresh press to activate
            // again.
            wingsActivated.put(id, false);
            WingFlightData flightData = player.getData(ModAttachments.WING_FLIGHT.get());
            // Clears both flags and keeps the current charge; nothing is spent or refilled here.
            updateAndSyncFlightData(player, flightData, false, false, false, false, ticksRestantes, flightTicks);
            return;
        }

        boolean presionandoSalto = isJumping(player);
        boolean estabaPresionando = prevJumping.getOrDefault(id, false);
        // True only on the first tick the key is down after a tick where it was up, so holding the
        // key never re-triggers activation.
        boolean saltoRecienPresionado = presionandoSalto && !estabaPresionando;

        // Obtener estado anterior para comparar
        WingFlightData flightData = player.getData(ModAttachments.WING_FLIGHT.get());
        // Previous flags are read before any change so the sync step can tell whether they
        // flipped.
        boolean wasFlying = flightData.isFlying;
        boolean wasGliding = flightData.isGliding;
        boolean nowFlying = false;
        boolean nowGliding = false;

        // Al tocar el suelo, resetear todo y restaurar carga al máximo
        if (player.onGround()) {
            // Landing ends activation, so every new jump from the ground must pass the launch
            // delay again.
            wingsActivated.put(id, false);
            hasLeftGround.put(id, false);
            airTicks.put(id, 0);
            // Recording the key state on the ground keeps a jump held through takeoff from
            // counting as a new press once airborne.
            prevJumping.put(id, presionandoSalto);
            // Restaurar carga al máximo
            if (ticksRestantes != flightTicks) {
                ticksRestantes = flightTicks;
                tag.putInt("RemainingFlight", flightTicks);
                stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
            }
            updateAndSyncFlightData(player, flightData, false, false, false, false, ticksRestantes, flightTicks);
            return;
        }

        // En el aire: eliminar fall damage
        player.resetFallDistance();

        // Incrementar contador de ticks en el aire
        int currentAirTicks = airTicks.getOrDefault(id, 0) + 1;
        // Counting starts at the first airborne tick, so with LAUNCH_DELAY_TICKS 20 the earliest
        // activation is on the 20th airborne tick, one second at 20 ticks per second.
        airTicks.put(id, currentAirTicks);

        // Registrar si ya despegó
        boolean yaDespego = hasLeftGround.getOrDefault(id, false);
        if (!presionandoSalto) hasLeftGround.put(id, true);

        // Activación del doble salto: delay en aire + impulso vertical
        boolean estaActivo = wingsActivated.getOrDefault(id, false);
        // All five conditions must hold. Example: jump on takeoff, release on air tick 4, press
        // again on tick 12; airTicks is below 20, so nothing happens, and a press on tick 25
        // activates and sets vertical speed to 0.65. Activation needs charge above zero even under
        // Air Boost.
        if (saltoRecienPresionado && yaDespego && !estaActivo && ticksRestantes > 0 && currentAirTicks >= LAUNCH_DELAY_TICKS) {
            estaActivo = true;
            wingsActivated.put(id, true);
            Vec3 movActual = player.getDeltaMovement();
            // Horizontal motion is kept; only the vertical component is replaced.
            player.setDeltaMovement(movActual.x, 0.65, movActual.z);
            player.hasImpulse = true;
            player.level().playSound(player, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.ENDER_DRAGON_FLAP, SoundSource.PLAYERS, 1.0F, 1.2F);
        }

        // Flotar: solo con alas activadas, saltar y TENER combustible (o tener efecto de Air Boost)
        if (estaActivo && presionandoSalto && (ticksRestantes > 0 || player.hasEffect(ModEffects.AIR_BOOST))) {
            // Hovering needs activation and the key held; once active, releasing and pressing
            // again resumes hovering without a new delay, as long as charge remains or Air Boost
            // is on.
            nowFlying = true;
            
            // Durante Air Boost NO consumir combustible
            if (!player.hasEffect(ModEffects.AIR_BOOST)) {
                // One tick of charge per hovering tick, floored at 0; 100 ticks of charge give
                // five seconds of hover.
                ticksRestantes = Math.max(0, ticksRestantes - 1);
                tag.putInt("RemainingFlight", ticksRestantes);
                stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
            }
            
            Vec3 mirada = player.getLookAngle();
            Vec3 movActual = player.getDeltaMovement();
            
            // Crouching while hovering pushes along the horizontal look direction scaled to length
            // 1, so pitch does not weaken it; looking straight up or down gives length 0 and no
            // push.
            if (player.isCrouching()) {
                // Modo agachado: fuerte aceleración horizontal, velocidad vertical controlada
                double dirLen = Math.sqrt(mirada.x * mirada.x + mirada.z * mirada.z);
                double dirX = dirLen > 0 ? mirada.x / dirLen : 0.0;
                double dirZ = dirLen > 0 ? mirada.z / dirLen : 0.0;
                double fuerzaH = horizontalSpeed * 0.22;
                // Each tick keeps 90% of horizontal speed and adds fuerzaH, so speed tends to
                // fuerzaH / 0.1; horizontalSpeed 1.0 gives a push of 0.22 and a limit of 2.2.
                double nuevoX = movActual.x * 0.9 + dirX * fuerzaH;
                double nuevoZ = movActual.z * 0.9 + dirZ * fuerzaH;
                // Vertical speed shrinks to 60% each tick and never drops below -0.1, so the
                // crouched hover sinks slowly at most.
                double nuevoY = Math.max(movActual.y * 0.6, -0.1);
                player.setDeltaMovement(nuevoX, nuevoY, nuevoZ);
            } else {
                // Modo vuelo ascendente: impulso vertical + horizontal
                double dirX = mirada.x;
                // Uses the raw look x and z, so looking up or down shrinks the push; horizontal
                // speed keeps 70% per tick plus 0.04 times horizontalSpeed.
                double dirZ = mirada.z;
                double nuevoX = movActual.x * 0.7 + dirX * (horizontalSpeed * 0.04);
                double nuevoZ = movActual.z * 0.7 + dirZ * (horizontalSpeed * 0.04);
                double targetY = verticalSpeed * 0.6;
                // Upward speed grows by 0.12 from zero or the current upward speed, capped at
                // verticalSpeed * 0.6; a falling player gets 0.12 on the first hovering tick, and
                // verticalSpeed 1.0 caps the climb at 0.6.
                double nuevoY = Math.min(Math.max(movActual.y, 0.0) + 0.12, targetY);
                player.setDeltaMovement(nuevoX, nuevoY, nuevoZ);
            }
            player.hasImpulse = true;
            // The flap plays once every 20 ticks of the player's age while hovering, not every
            // tick.
            if (player.tickCount % 20 == 0) {
                player.level().playSound(player, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.PHANTOM_FLAP, SoundSource.PLAYERS, 0.8F, 1.0F);
            }
        } else {
            // Without hovering, crouching or holding jump still shapes the fall, even when the
            // wings were never activated or the charge is empty.
            Vec3 mov = player.getDeltaMovement();
            // Caída rápida al agacharse
            if (player.isCrouching() && !player.onGround()) {
                nowGliding = true;
                // Falling speeds up by 0.08 per tick down to -0.65, so -0.3 becomes -0.38, while
                // horizontal speed loses 2%.
                double fastFallY = Math.max(mov.y - 0.08, -0.65);
                player.setDeltaMovement(mov.x * 0.98, fastFallY, mov.z * 0.98);
                player.hasImpulse = true;
            } else if (presionandoSalto && mov.y < -0.05) {
                // Planeo normal al mantener el salto mientras se cae
                nowGliding = true;
                // Holding jump while falling faster than 0.05 pins the descent at 0.08 per tick;
                // rising or near-level motion is left alone.
                player.setDeltaMovement(mov.x, -0.08, mov.z);
            }
        }
        // Stored last so the next tick can detect a fresh press.
        prevJumping.put(id, presionandoSalto);
        
        // Actualizar y sincronizar estado de vuelo si cambió o si cambiaron los ticks (para animación de barra)
        updateAndSyncFlightData(player, flightData, wasFlying, wasGliding, nowFlying, nowGliding, ticksRestantes, flightTicks);
    }
    
    /**
     * Writes the flags and charge into the attachment only when a flag flipped or the charge or
     * maximum differs from what it holds, so a steady state sends nothing. On the server it also
     * sends the new values to that player; on the client it only updates the local copy.
     */
    private void updateAndSyncFlightData(Player player, WingFlightData flightData, 
            boolean wasFlying, boolean wasGliding, boolean nowFlying, boolean nowGliding,
            int currentTicks, int maxTicks) {
        // Sincronizar si cambió el estado O si cambiaron los ticks (para animación de barra)
        boolean stateChanged = (nowFlying != wasFlying) || (nowGliding != wasGliding);
        boolean ticksChanged = flightData.currentFlightTicks != currentTicks || flightData.maxFlightTicks != maxTicks;
        
        if (stateChanged || ticksChanged) {
            // Actualizar el estado local
            flightData.isFlying = nowFlying;
            flightData.isGliding = nowGliding;
            flightData.currentFlightTicks = currentTicks;
            flightData.maxFlightTicks = maxTicks;
            
            // Sincronizar con el cliente
            if (!player.level().isClientSide() && player instanceof ServerPlayer serverPlayer) {
                PacketDistributor.sendToPlayer(serverPlayer, 
                    new WingSyncPacket(nowFlying, nowGliding, currentTicks, maxTicks));
            }
        }
    }
    
    /**
     * Drops all four map entries for the player's key so the next wings start fresh, and zeroes
     * the attachment when it shows any flag or positive charge, telling the client with an
     * all-zero packet. The stack's RemainingFlight is left untouched.
     */
    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        if (slotContext.entity() instanceof Player player) {
            UUID id = stateKey(player);
            // Limpiar estado de doble salto
            prevJumping.remove(id);
            wingsActivated.remove(id);
            hasLeftGround.remove(id);
            airTicks.remove(id);
            
            // Limpiar estado de vuelo/planeo
            WingFlightData flightData = player.getData(ModAttachments.WING_FLIGHT.get());
            if (flightData.isFlying || flightData.isGliding || flightData.currentFlightTicks > 0) {
                flightData.isFlying = false;
                flightData.isGliding = false;
                flightData.currentFlightTicks = 0;
                flightData.maxFlightTicks = 0;
                
                // Sincronizar con el cliente
                if (!player.level().isClientSide() && player instanceof ServerPlayer serverPlayer) {
                    PacketDistributor.sendToPlayer(serverPlayer, 
                        new WingSyncPacket(false, false, 0, 0));
                }
            }
        }
    }

    /**
     * Registers one controller with a 3-tick transition that loops fly, glide or idle from the
     * wearer's attachment, with flying taking precedence over gliding. When the render state
     * carries no Player, the animation stops.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "wing_controller", 3, state -> {
            Object entityData = state.getData(DataTickets.ENTITY);
            if (entityData instanceof Player player) {
                WingFlightData data = player.getData(ModAttachments.WING_FLIGHT.get());
                
                if (data.isFlying) {
                    return state.setAndContinue(RawAnimation.begin().thenLoop("fly"));
                } else if (data.isGliding) {
                    return state.setAndContinue(RawAnimation.begin().thenLoop("glide"));
                } else {
                    return state.setAndContinue(RawAnimation.begin().thenLoop("idle"));
                }
            }
            return PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
    
    /**
     * Adds Spanish tooltip lines for flight time, both speeds and, when worksInWater is set, water
     * flight. Flight time is ticks over 20, so 100 ticks shows "5.0s".
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        
        // Tiempo de vuelo
        float segundosVuelo = flightTicks / 20.0f;
        tooltipComponents.add(Component.literal("Tiempo de vuelo: ")
            .withStyle(ChatFormatting.GRAY)
            .append(Component.literal(String.format("%.1fs", segundosVuelo))
                .withStyle(ChatFormatting.AQUA)));
        
        // Velocidad vertical
        tooltipComponents.add(Component.literal("Velocidad vertical: ")
            .withStyle(ChatFormatting.GRAY)
            .append(Component.literal(String.format("%.1f", verticalSpeed))
                .withStyle(ChatFormatting.GREEN)));
        
        // Velocidad horizontal
        tooltipComponents.add(Component.literal("Velocidad horizontal: ")
            .withStyle(ChatFormatting.GRAY)
            .append(Component.literal(String.format("%.1f", horizontalSpeed))
                .withStyle(ChatFormatting.GOLD)));
        
        // Capacidad acuática
        if (worksInWater) {
            tooltipComponents.add(Component.literal("Permite vuelo acuático")
                .withStyle(ChatFormatting.BLUE));
        }
    }
}
