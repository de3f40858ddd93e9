/*
 * After the device boots, re-arms the daily water intake alarm, because AlarmManager alarms do not
 * survive a reboot.
 */
package co.torravel.mivemex.waterintake.service;

import android.content.Context;

import core.app.modules.util.service.BaseBootReceiver;

public class DailyWaterIntakeNotificationBootBroadcastReceiver extends BaseBootReceiver {

    @Override
    public void onBootCompleted(Context context) {
        DailyWaterIntakeAlarm.scheduleAlarm(context);
    }
}
