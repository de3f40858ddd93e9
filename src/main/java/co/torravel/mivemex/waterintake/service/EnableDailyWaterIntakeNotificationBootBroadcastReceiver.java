/*
 * After boot, queues the check again that restores the midnight re-enable alarm, since a reboot
 * clears alarms.
 */
package co.torravel.mivemex.waterintake.service;

import android.content.Context;

import core.app.modules.util.service.BaseBootReceiver;

public class EnableDailyWaterIntakeNotificationBootBroadcastReceiver extends BaseBootReceiver {

    @Override
    public void onBootCompleted(Context context) {
        EnableDailyWaterIntakeAlarm.scheduleEnableAlarm(context);
    }
}
