/*
 * Receives the midnight broadcast set by EnableDailyWaterIntakeAlarm and queues
 * EnableDailyWaterIntakeNotificationService under job id 22229. The preference change therefore
 * runs as background work rather than inside onReceive.
 */
package co.torravel.mivemex.waterintake.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EnableDailyWaterIntakeNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        EnableDailyWaterIntakeNotificationService.enqueueWork(
                context,
                EnableDailyWaterIntakeNotificationService.class,
                22229,
                new Intent(context, EnableDailyWaterIntakeNotificationService.class)
        );
    }
}
