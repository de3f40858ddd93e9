/*
 * Schedules exact wall-clock wake-up alarms only when the platform permits them, and otherwise
 * does nothing.
 */
package app.android;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.os.Build;

import androidx.core.app.AlarmManagerCompat;

/** Utility class to schedule exact alarms when the platform allows it. */
public final class AlarmScheduler {

    /**
     * Below Android 12 (S) exact alarms need no permission check, so this returns true without
     * asking the AlarmManager.
     */
    public static boolean canScheduleExactAlarms(AlarmManager alarmManager) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || alarmManager.canScheduleExactAlarms();
    }

    public static void setExactAlarm(
            AlarmManager alarmManager, long triggerAtMillis, PendingIntent intent) {
        if (canScheduleExactAlarms(alarmManager)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From Android 6 (M) the allow-while-idle variant lets the alarm fire during Doze.
                AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, triggerAtMillis, intent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, intent);
            }
        }
    }
}
