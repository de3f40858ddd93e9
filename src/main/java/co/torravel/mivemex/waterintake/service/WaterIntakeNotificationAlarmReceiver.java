/*
 * Reacts to every broadcast the same way: ignoring the incoming intent, it passes the context, the
 * WaterIntakeNotificationService class twice and the fixed value 22225 to a_2.t.
 */
package co.torravel.mivemex.waterintake.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import q.b.b.a.a_2;

public class WaterIntakeNotificationAlarmReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(final Context context, final Intent intent) {
    final int defaultAction = WaterIntakeNotificationService.initialAction;
    final int initialAction = 22225;
    a_2.t(context, WaterIntakeNotificationService.class, context, WaterIntakeNotificationService.class, initialAction);
  }
}
