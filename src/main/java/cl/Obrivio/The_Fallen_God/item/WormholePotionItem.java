/*
 * Implements a drinkable item that teleports the drinker to an allied player. use only starts the
 * drink; the game calls finishUsingItem once the 32-tick use duration has run. Only then, and only
 * on the server, do the teammate search, the teleport and the chat feedback happen. Afterwards one
 * item is spent and an empty glass bottle is returned, except for players with instant-build
 * abilities.
 */
package cl.Obrivio.The_Fallen_God.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Team;

public class WormholePotionItem extends Item {
    public WormholePotionItem(Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK; // Animación de beber
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 32; // Tiempo que tarda en usarse (32 ticks = 1.6 segs)
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Starting the use here, rather than acting at once, is what makes the drink wait for
        // getUseDuration before finishUsingItem fires.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Client calls and non-player entities fall through to return the stack untouched, so
        // nothing is consumed for them.
        if (!level.isClientSide() && entity instanceof ServerPlayer player) {

            // 1. Obtener el equipo del jugador
            Team playerTeam = player.getTeam();

            if (playerTeam != null) {
                // 2. Buscar un compañero de equipo en la misma dimensión
                List<ServerPlayer> teammates = level.getServer().getPlayerList().getPlayers().stream()
                        .filter(other -> other != player)
                        .filter(other -> playerTeam.isAlliedTo(other.getTeam())) // Verifica que sea aliado
                        .filter(other -> other.level() == level) // Misma dimensión
                        .toList();

                if (!teammates.isEmpty()) {
                    // Picks the first ally in the server's player-list order, not the nearest one;
                    // the drinker keeps their own yaw and pitch after teleporting.
                    ServerPlayer target = teammates.get(0); // Toma al primero que encuentre

                    // 3. Teletransportación
                    player.teleportTo(target.serverLevel(), target.getX(), target.getY(), target.getZ(), player.getYRot(), player.getXRot());

                    // Mensajes de confirmación
                    player.sendSystemMessage(Component.literal("§aTe has teletransportado a " + target.getScoreboardName()));
                    target.sendSystemMessage(Component.literal("§a" + player.getScoreboardName() + " se ha teletransportado hacia ti."));

                } else {
                    player.sendSystemMessage(Component.literal("§cNo hay aliados de tu equipo conectados en esta dimensión."));
                }
            } else {
                player.sendSystemMessage(Component.literal("§cDebes estar en un equipo para usar esta poción."));
            }

            // 4. Consumo de la poción
            if (!player.getAbilities().instabuild) {
                // This runs whether or not a teleport happened, so a player with no team or no
                // ally nearby still uses up one potion.
                stack.shrink(1);
                return new ItemStack(Items.GLASS_BOTTLE); // Devuelve la botella vacía
            }
        }
        // Creative players with instabuild get the stack back unchanged.
        return stack;
    }
}
