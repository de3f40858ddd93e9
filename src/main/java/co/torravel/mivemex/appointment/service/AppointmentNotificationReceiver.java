/*
 * Forwards a fired reminder alarm to AppointmentNotificationService: the appointment and setting
 * ids are copied, with -1 when absent, and enqueued as work under job id 22230, so the
 * notification is built outside the receiver's short onReceive window.
 */
package co.torravel.mivemex.appointment.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public class AppointmentNotificationReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    Intent serviceIntent = new Intent(context, AppointmentNotificationService.class);
    serviceIntent.putExtra("appointment.notification.id", intent.getLongExtra("appointment.notification.id", -1));
    serviceIntent.putExtra("appointment.notification.setting.id", intent.getLongExtra("appointment.notification.setting.id", -1));
    JobIntentService.enqueueWork(context, AppointmentNotificationService.class, 22230, serviceIntent);
  }
}
