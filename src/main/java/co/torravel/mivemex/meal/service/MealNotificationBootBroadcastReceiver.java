/*
 * After device boot, enqueues MealNotificationAlarm again, because AlarmManager alarms do not
 * survive a reboot.
 */
package co.torravel.mivemex.meal.service;

import android.content.Context;

import core.app.base.infra.service.BaseBootReceiver;

public class MealNotificationBootBroadcastReceiver extends BaseBootReceiver {

    @Override
    public void onBootCompleted(Context context) {
        MealNotificationAlarm.startAlarmWork(context);
    }
}
