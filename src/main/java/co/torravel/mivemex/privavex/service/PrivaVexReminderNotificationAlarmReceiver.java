/*
 * Enqueues PrivaVexReminderNotificationService as job 22259 each time the reminder alarm fires;
 * the incoming intent is not passed on.
 */
package co.torravel.mivemex.privavex.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import shared.util.helper.common.ServiceUtils;

public class PrivaVexReminderNotificationAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ServiceUtils.enqueueWork(context, PrivaVexReminderNotificationService.class, context, PrivaVexReminderNotificationService.class, 22259);
    }
}
