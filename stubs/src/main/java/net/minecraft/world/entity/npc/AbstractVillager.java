// Stand-in for Minecraft 1.21 net.minecraft.world.entity.npc.AbstractVillager: only what the mod calls, plain state.
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob implements Merchant {
    @Nullable private Player tradingPlayer;
    @Nullable protected MerchantOffers offers;

    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }

    @Override
    public void setTradingPlayer(@Nullable Player player) { this.tradingPlayer = player; }
    @Nullable
    @Override
    public Player getTradingPlayer() { return tradingPlayer; }
    @Override
    public boolean isTrading() { return tradingPlayer != null; }

    @Override
    public MerchantOffers getOffers() {
        // Minecraft also calls updateTrades here to fill a fresh list; this stub leaves it empty,
        // and only Villager fills it.
        if (offers == null) offers = new MerchantOffers();
        return offers;
    }
    @Override
    public void overrideOffers(MerchantOffers offers) { this.offers = offers; }

    /** Adds offers of up to max listings picked at random. */
    protected void addOffersFromItemListings(MerchantOffers offers, VillagerTrades.ItemListing[] listings, int max) {
        java.util.List<VillagerTrades.ItemListing> left = new java.util.ArrayList<>(java.util.Arrays.asList(listings));
        int added = 0;
        while (added < max && !left.isEmpty()) {
            MerchantOffer offer = left.remove(random.nextInt(left.size())).getOffer(this, random);
            if (offer != null) { offers.add(offer); added++; }
        }
    }
    @Override
    public void notifyTrade(MerchantOffer offer) { offer.increaseUses(); }
    @Override
    public void notifyTradeUpdated(ItemStack stack) {}
    @Override
    public int getVillagerXp() { return 0; }
    @Override
    public void overrideXp(int xp) {}
    @Override
    public boolean showProgressBar() { return true; }
    @Nullable
    @Override
    public SoundEvent getNotifyTradeSound() { return null; }
    @Override
    public boolean isClientSide() { return level().isClientSide; }
}
