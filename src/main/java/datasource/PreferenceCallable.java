package datasource;

import co.torravel.mivemex.enums.LiquidContainerType;

import app.message.NotificationsEnabledUseCase;


import java.util.Objects;

import app.units.MeasurementFormatter;

import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import waterintake.WaterIntakeLogSyncer;

/**
 * Runs one of two reads picked by id. The owner must be the type that case casts to, or call
 * throws ClassCastException. Any id other than 1 falls to the water-log check.
 */
public final class PreferenceCallable implements Callable {
    public final int id;
    public final Object owner;

    public PreferenceCallable(Object owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int id = this.id;
        boolean hasLogs = false;
        Object owner = this.owner;
        switch (id) {
            case 1:
                NotificationsEnabledUseCase notificationsEnabledUseCase = (NotificationsEnabledUseCase) owner;
                Intrinsics.checkNotNullParameter(notificationsEnabledUseCase, "this$0");
                // Message notifications count as enabled until the preference is saved.
                return notificationsEnabledUseCase.preferences.getBoolean("notification_preference_message_notification_enabled", Boolean.TRUE);
            default:
                WaterIntakeLogSyncer waterIntakeLogSyncer = (WaterIntakeLogSyncer) owner;
                // True only when at least one water intake log is stored.
                if (waterIntakeLogSyncer.dao.count() > 0) {
                    hasLogs = true;
                }
                return Boolean.valueOf(hasLogs);
        }
    }
}
