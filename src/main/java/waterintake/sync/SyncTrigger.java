package waterintake.sync;

import app.preferences.PreferencesStore;

import waterintake.WaterIntakeLogSyncer;

import java.util.function.LongConsumer;

/**
 * Keeps the latest update time of a sync, which the next sync reads back as its starting point.
 */
public final class SyncTrigger implements LongConsumer {

    public final WaterIntakeLogSyncer syncer;

    public SyncTrigger(WaterIntakeLogSyncer syncer) {
        this.syncer = syncer;
    }

    @Override
    public final void accept(long latestUpdatedAt) {
        PreferencesStore.Editor editor = this.syncer.preferences.edit();
        editor.putLong("latest_water_intake_log_updated_at_from_sync", Long.valueOf(latestUpdatedAt));
        editor.apply();
    }
}
