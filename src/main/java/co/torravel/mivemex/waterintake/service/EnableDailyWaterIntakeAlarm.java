/*
 * Queued work that sets a one-shot wake-up alarm for the next local midnight while water intake
 * reminders are paused for the rest of the day. That alarm goes to
 * EnableDailyWaterIntakeNotificationReceiver, which starts the re-enable step. For any other
 * status, nothing is scheduled.
 */
package co.torravel.mivemex.waterintake.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus;

import core.app.modules.util.service.AlarmService;

import org.joda.time.DateTime;

public class EnableDailyWaterIntakeAlarm extends AlarmService {

    public static void scheduleEnableAlarm(final Context context) {
        EnableDailyWaterIntakeAlarm.enqueueWork(
                context,
                EnableDailyWaterIntakeAlarm.class,
                22251,
                new Intent(context, EnableDailyWaterIntakeAlarm.class)
        );
    }

    @Override
    public void handleAlarm() {
        SharedPreferences sharedPreferences = getSharedPreferences( "mivemex.shared_preferences", Context.MODE_PRIVATE );
        int intStatus = (sharedPreferences.getInt("notification_preference_water_intake_notification_status_key", 0));
        WaterIntakeNotificationsStatus notificationsStatus = WaterIntakeNotificationsStatus.fromValue(intStatus);

        if (notificationsStatus.equals(WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY) ) {

            Intent intent = new Intent(this, EnableDailyWaterIntakeNotificationReceiver.class);

            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            DateTime now = new DateTime();
            // A fixed request code with FLAG_UPDATE_CURRENT means repeated runs replace the same
            // alarm instead of adding more.
            PendingIntent broadcastIntent = PendingIntent.getBroadcast(this, 932678908, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Example: at 15:30, plusDays(1).withTimeAtStartOfDay() gives 00:00 of the next day,
            // even on a day when daylight saving skips midnight.
            alarmManager.set(AlarmManager.RTC_WAKEUP, now.plusDays(1).withTimeAtStartOfDay().getMillis(), broadcastIntent);
        }
    }

}
