/*
 * Receives the daily alarm broadcast and queues WaterIntakeNotificationAlarm under job id 22223,
 * which schedules today's individual reminders.
 */
package co.torravel.mivemex.waterintake.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DailyWaterIntakeAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        WaterIntakeNotificationAlarm.enqueueWork(
                context,
                WaterIntakeNotificationAlarm.class,
                22223,
                new Intent(context, WaterIntakeNotificationAlarm.class)
        );
    }
}
