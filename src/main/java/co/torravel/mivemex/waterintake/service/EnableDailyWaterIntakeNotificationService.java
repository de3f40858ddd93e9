/*
 * Background work that switches water intake reminders back on after a pause for the rest of the
 * day, then re-arms the daily alarm. It writes only when the stored status is 1, so any other
 * status leaves the preferences and alarms as they are.
 */
package co.torravel.mivemex.waterintake.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import core.app.modules.preferences.PreferenceStore;

public class EnableDailyWaterIntakeNotificationService extends JobIntentService {
    public static final int DEFAULT_INT = 0;
    @Override
    public void onHandleWork(@NonNull Intent intent) {
        SharedPreferences sharedPreferences = getSharedPreferences( "mivemex.shared_preferences", Context.MODE_PRIVATE );
        PreferenceStore preferences = new PreferenceStore(sharedPreferences);

        PreferenceStore.PreferenceEditor e = preferences.edit();

        int currentStatus = preferences.getIntValue("notification_preference_water_intake_notification_status", 0);

        // Status 1 (disabled until the end of the day) is switched back to 0 (enabled)
        if (currentStatus == 1) {
            e.putIntValue("notification_preference_water_intake_notification_status", 0);
            e.putInt("notification_preference_water_intake_notification_status", 0);
        }

        // Only the reset above can record changes on this fresh editor, so the daily alarm is
        // re-armed only when a paused status was cleared.
        if (e.hasChanges()) {
            e.editor.apply();
            DailyWaterIntakeAlarm.scheduleAlarm(this);
        }
    }
}
