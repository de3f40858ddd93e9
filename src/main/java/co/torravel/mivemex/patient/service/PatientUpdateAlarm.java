/*
 * Sets up a daily wake-up alarm whose broadcast reaches PatientUpdateAlarmReceiver, which then
 * starts PatientUpdateService. PatientUpdateBootBroadcastReceiver calls schedule after a boot, and
 * startAlarm does the AlarmManager registration.
 */
package co.torravel.mivemex.patient.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.common.core.util.scheduling.AlarmService;

public class PatientUpdateAlarm extends AlarmService {

    public static final int INITIAL_VALUE;

    private static final int ALARM_REQUEST_CODE = 302340254;

    static {
        INITIAL_VALUE = 0;
    }

    public static void schedule(Context context) {
        q.b.b.a.a_2.t(
                context,
                PatientUpdateAlarm.class,
                context,
                PatientUpdateAlarm.class,
                22232);
    }

    @Override
    public void startAlarm() {
        Intent intent = new Intent(getApplicationContext(), PatientUpdateAlarmReceiver.class);
        // The fixed request code and FLAG_UPDATE_CURRENT make each run reuse the same
        // PendingIntent. As a result, setRepeating replaces any earlier alarm for it instead of
        // adding a second one.
        PendingIntent patientUpdatePendingIntent = PendingIntent.getBroadcast(this,
                ALARM_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        long interval  = 86400000; // one day in milliseconds
        // The first alarm fires half an hour after this call and then once a day; RTC_WAKEUP uses
        // wall-clock time and wakes the device.
        long startTime = (System.currentTimeMillis()) + AlarmManager.INTERVAL_HALF_HOUR;

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        //noinspection ConstantConditions
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTime, interval, patientUpdatePendingIntent);
    }
}
