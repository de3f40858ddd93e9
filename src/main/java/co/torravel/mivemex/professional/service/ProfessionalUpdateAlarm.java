/*
 * Schedules a repeating wake-up alarm that broadcasts to ProfessionalUpdateAlarmReceiver. The
 * first alarm fires half an hour after scheduling, then about once a day.
 */
package co.torravel.mivemex.professional.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.core.shared.util.sync.AlarmService;

public class ProfessionalUpdateAlarm extends AlarmService {

    public static final int ALARM_ID;

    static {
        ALARM_ID = 0;
    }

    private static final int REQUEST_CODE = 865092927;
    private static final long DELAY_ON_BOOT = AlarmManager.INTERVAL_HALF_HOUR;

    @Override
    public void scheduleAlarms() {
        Intent serviceIntent = new Intent(this.getApplicationContext(), ProfessionalUpdateAlarmReceiver.class);
        // With a fixed request code and FLAG_UPDATE_CURRENT, repeated calls reuse one
        // PendingIntent, so rescheduling replaces the earlier alarm rather than adding a second
        // one. FLAG_IMMUTABLE sets the mutability flag that API 31 and up require.
        PendingIntent pi = PendingIntent.getBroadcast(this, REQUEST_CODE, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long triggerTime = System.currentTimeMillis() + DELAY_ON_BOOT;
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device. For example, scheduling at 09:00
        // gives a first trigger at 09:30 and then roughly every 24 hours.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, AlarmManager.INTERVAL_DAY, pi);
    }
}
