package cl.Obrivio.The_Fallen_God.enchantment.custom;

import cl.Obrivio.The_Fallen_God.enchantment.ModEnchantments;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "the_fallen_god")
public class Inquebrantable {

    // === TICK PARA REPARAR ITEMS ===
    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Post event) {
        Entity entity = event.getEntity();

        // Limits this per-entity tick to players and runs the check once a second at the normal 20
        // ticks per second, using the level's game time. For example, it runs at time 1200 (1200 %
        // 20 == 0) but not at 1201, so players in the same level are all checked on the same tick.
        if (entity instanceof Player player && player.level().getGameTime() % 20 == 0) {
            HolderLookup.RegistryLookup<Enchantment> registry =
                    player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

            // getOrThrow throws if the enchantment's data entry is missing from the loaded
            // registry.
            Holder<Enchantment> inquebrantable = registry.getOrThrow(ModEnchantments.INQUEBRANTABLE);

            // Reparar ítems en inventario y armadura
            for (ItemStack stack : player.getInventory().items) {
                // Any level above zero counts, and the isDamaged test skips stacks that are at
                // full durability or have no durability at all.
                if (!stack.isEmpty() && stack.isDamaged() &&
                        EnchantmentHelper.getItemEnchantmentLevel(inquebrantable, stack) > 0) {
                    // Damage 0 means full durability, so a tool at 150 damage is fully restored in
                    // a single pass.
                    stack.setDamageValue(0);
                }
            }
            // Only the main item list and the armour list are scanned.
            for (ItemStack armor : player.getInventory().armor) {
                if (!armor.isEmpty() && armor.isDamaged() &&
                        EnchantmentHelper.getItemEnchantmentLevel(inquebrantable, armor) > 0) {
                    armor.setDamageValue(0);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        // With either slot empty there is nothing to combine, and returning without setting an
        // output leaves the anvil to its vanilla logic.
        if (left.isEmpty() || right.isEmpty()) return;

        HolderLookup.RegistryLookup<Enchantment> registry =
                event.getPlayer().level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

        Holder<Enchantment> unbreaking = registry.getOrThrow(Enchantments.UNBREAKING);
        Holder<Enchantment> inquebrantable = registry.getOrThrow(ModEnchantments.INQUEBRANTABLE);

        // CASO 1: libro + libro => inquebrantable 1 si ambos tienen unbreaking III
        if (left.is(Items.ENCHANTED_BOOK) && right.is(Items.ENCHANTED_BOOK)) {
            int lvlLeft = getEnchantmentLevelFromBook(unbreaking, left);
            int lvlRight = getEnchantmentLevelFromBook(unbreaking, right);

            // Both books must be exactly level 3, so a III book paired with a II book falls
            // through to the second case.
            if (lvlLeft == 3 && lvlRight == 3) {
                ItemStack result = new ItemStack(Items.ENCHANTED_BOOK);
                // The result is a new book, so no other enchantments stored on the inputs carry
                // over. On a book, this call writes the stored-enchantments component that the
                // helper reads.
                EnchantmentHelper.updateEnchantments(result, mutable -> mutable.set(inquebrantable, 1));
                event.setOutput(result);
                // The combination costs 10 experience levels and uses up one item from the right
                // slot.
                event.setCost(10);
                event.setMaterialCost(1);
                return;
            }
        }

        // CASO 2: cualquier ítem + libro o ítem con inquebrantable
        int bookLevel = getEnchantmentLevelFromBook(inquebrantable, right);

        // A positive level in the right stack qualifies, whether it is stored on a book or applied
        // to an item. The left stack can be any non-empty item, including a book that failed the
        // first check.
        if (bookLevel > 0) {
            ItemStack result = left.copy();
            // set overwrites any existing level, so the result always gets level 1, however high
            // the right stack's level was.
            EnchantmentHelper.updateEnchantments(result, mutable -> mutable.set(inquebrantable, 1));
            event.setOutput(result);
            event.setCost(10);
            event.setMaterialCost(1);
        }
    }

    /**
     * Returns 0 when the enchantment is absent from the stack.
     */
    private static int getEnchantmentLevelFromBook(Holder<Enchantment> enchantment, ItemStack stack) {
        if (stack.is(Items.ENCHANTED_BOOK)) {
            // Enchanted books keep their enchantments in the stored-enchantments component rather
            // than as applied enchantments, so they are read from there, with an empty set as the
            // default.
            ItemEnchantments storedEnchants = stack.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
            return storedEnchants.getLevel(enchantment);
        }
        return EnchantmentHelper.getItemEnchantmentLevel(enchantment, stack);
    }
}
