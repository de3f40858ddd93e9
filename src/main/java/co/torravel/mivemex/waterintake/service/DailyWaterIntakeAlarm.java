/*
 * Queued background work that re-arms the daily repeating alarm that starts water intake reminder
 * scheduling. onCreate reads the global notification switch and the water intake status from
 * shared preferences. handleAlarm cancels any existing daily alarm and turns off the meal plan
 * time range option when there is no patient or meal plan. It then either sets a repeating wake-up
 * alarm from today's midnight or cancels the reminders already scheduled. cancelAlarm and
 * handleAlarm build their PendingIntent from the same receiver class and request code, so both
 * refer to the same alarm.
 */
package co.torravel.mivemex.waterintake.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus;

import core.app.modules.patient.PatientData;
import core.app.modules.preferences.PreferenceStore;
import core.app.modules.util.service.AlarmService;

import org.joda.time.DateTime;

public class DailyWaterIntakeAlarm extends AlarmService {

    public AlarmManager alarmManager;
    public WaterIntakeNotificationsStatus notificationsStatus;
    public Boolean notificationsEnabled;

    public static void cancelAlarm(Context context) {
        // The receiver class and request code match those in handleAlarm, which is what lets
        // cancel find that alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 727149326,
                new Intent(context, DailyWaterIntakeAlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (pendingIntent != null) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Enqueues this service as work under job id 22222 through the inherited enqueueWork.
     */
    public static void scheduleAlarm(final Context context) {
        DailyWaterIntakeAlarm.enqueueWork(
                context,
                DailyWaterIntakeAlarm.class,
                22222,
                new Intent(context, DailyWaterIntakeAlarm.class)
        );
    }

    @Override
    public void onCreate() {
        super.onCreate();
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        SharedPreferences sharedPreferences = getSharedPreferences( "mivemex.shared_preferences", Context.MODE_PRIVATE );

        // If these keys were never stored, the switch defaults to true and the status to 0.
        notificationsEnabled = (sharedPreferences.getBoolean("notification_preference_notifications_enabled_value", true));

        int intStatus = (sharedPreferences.getInt("notification_preference_water_intake_notification_status_key", 0));
        notificationsStatus = WaterIntakeNotificationsStatus.fromValue(intStatus);
    }

    @Override
    public void handleAlarm() {
        Intent intent = new Intent(this, DailyWaterIntakeAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this,
                727149326,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // Start of today. A start time already in the past makes setRepeating fire at once and
        // then once a day.
        DateTime nextTriggerTime = new DateTime().withTime(0, 0, 0, 0);

        PatientData pd = PatientData.getCurrent(this);

        // Cancelling first means the old repeating alarm is removed even when the branch below
        // does not set a new one.
        cancelAlarm(this);

        // Without a patient or meal plan there is no meal-based time range to use, so that option
        // is turned off. The editor is applied only when the put actually recorded a change.
        if (pd == null || !pd.hasMealPlan()) {
            PreferenceStore p = new PreferenceStore(this.getSharedPreferences( "mivemex.shared_preferences", Context.MODE_PRIVATE ));
            PreferenceStore.PreferenceEditor e = p.edit();
            e.putBoolean("notification_preference_water_intake_notification_time_range_meal_plan", false);
            if (e.hasChanges()) {
                e.editor.apply();
            }
        }

        // Both the global switch and the enabled status are required; otherwise the reminders
        // already set for today are cancelled too.
        if (notificationsEnabled && notificationsStatus.equals(WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED) ) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextTriggerTime.getMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            WaterIntakeNotificationAlarm.cancelNotifications(this);
        }
    }
}
