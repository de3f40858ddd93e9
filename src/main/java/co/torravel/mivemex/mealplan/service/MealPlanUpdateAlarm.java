/*
 * Schedules a repeating wake-up broadcast to MealPlanUpdateAlarmReceiver through AlarmManager,
 * starting now and repeating about every half day.
 */
package co.torravel.mivemex.mealplan.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import core.common.base.infrastructure.service.AlarmService;

public class MealPlanUpdateAlarm extends AlarmService {

  public static final int DEFAULT_FLAG = 0;

  @Override
  public void scheduleUpdates() {
    final Context context = getApplicationContext();

    // FLAG_UPDATE_CURRENT reuses any matching PendingIntent and replaces its extras, so
    // rescheduling does not pile up intents. FLAG_IMMUTABLE stops others from changing the intent.
    final PendingIntent operation = PendingIntent.getBroadcast(this, 145969313,
        new Intent(context, MealPlanUpdateAlarmReceiver.class),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    final AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
    // Inexact repeating lets the system batch deliveries, so fire times drift. RTC_WAKEUP uses
    // wall-clock time and wakes the device.
    alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
        AlarmManager.INTERVAL_HALF_DAY, operation);
  }
}
