// Stand-in for Minecraft 1.21 net.minecraft.world.item.trading.MerchantOffers: only what the mod calls, plain state.
package net.minecraft.world.item.trading;

import java.util.ArrayList;
import java.util.Optional;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public class MerchantOffers extends ArrayList<MerchantOffer> {
    /** Each offer: cost A, optional cost B, result, uses, max uses, xp, price multiplier (as int bits), demand, special price. */
    public static final StreamCodec<RegistryFriendlyByteBuf, MerchantOffers> STREAM_CODEC = StreamCodec.of(
            (buf, offers) -> {
                // This layout differs from Minecraft's offer codec, which writes cost A, the
                // result, then the optional cost B, plus an out-of-stock flag, so neither side can
                // read the other's bytes.
                ByteBufCodecs.VAR_INT.encode(buf, offers.size());
                for (MerchantOffer offer : offers) {
                    writeCost(buf, offer.getItemCostA());
                    ByteBufCodecs.BOOL.encode(buf, offer.getItemCostB().isPresent());
                    offer.getItemCostB().ifPresent(cost -> writeCost(buf, cost));
                    ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, offer.getResult());
                    ByteBufCodecs.INT.encode(buf, offer.getUses());
                    ByteBufCodecs.INT.encode(buf, offer.getMaxUses());
                    ByteBufCodecs.INT.encode(buf, offer.getXp());
                    ByteBufCodecs.INT.encode(buf, Float.floatToIntBits(offer.getPriceMultiplier()));
                    ByteBufCodecs.INT.encode(buf, offer.getDemand());
                    ByteBufCodecs.INT.encode(buf, offer.getSpecialPriceDiff());
                }
            },
            buf -> {
                int size = ByteBufCodecs.VAR_INT.decode(buf);
                MerchantOffers offers = new MerchantOffers();
                for (int i = 0; i < size; i++) {
                    ItemCost costA = readCost(buf);
                    Optional<ItemCost> costB = ByteBufCodecs.BOOL.decode(buf) ? Optional.of(readCost(buf)) : Optional.empty();
                    ItemStack result = ItemStack.OPTIONAL_STREAM_CODEC.decode(buf);
                    int uses = ByteBufCodecs.INT.decode(buf);
                    int maxUses = ByteBufCodecs.INT.decode(buf);
                    int xp = ByteBufCodecs.INT.decode(buf);
                    float priceMultiplier = Float.intBitsToFloat(ByteBufCodecs.INT.decode(buf));
                    int demand = ByteBufCodecs.INT.decode(buf);
                    MerchantOffer offer = new MerchantOffer(costA, costB, result, uses, maxUses, xp, priceMultiplier, demand);
                    offer.setSpecialPriceDiff(ByteBufCodecs.INT.decode(buf));
                    offers.add(offer);
                }
                return offers;
            });

    public MerchantOffers() {
    }

    private static void writeCost(RegistryFriendlyByteBuf buf, ItemCost cost) {
        ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, cost.itemStack());
    }

    private static ItemCost readCost(RegistryFriendlyByteBuf buf) {
        ItemStack stack = ItemStack.OPTIONAL_STREAM_CODEC.decode(buf);
        // Components on the cost stack are dropped, unlike Minecraft's ItemCost, which keeps a
        // component predicate.
        return new ItemCost(stack.getItem(), stack.getCount());
    }
}
