// Stand-in for Minecraft 1.21 net.minecraft.network.syncher.SyncedDataHolder: told when one of its synced fields changes.
package net.minecraft.network.syncher;


public interface SyncedDataHolder {
    void onSyncedDataUpdated(EntityDataAccessor<?> accessor);
}
