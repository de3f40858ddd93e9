/*
 * Reschedules appointment alarms after boot, since AlarmManager alarms are cleared on reboot.
 */
package co.torravel.mivemex.appointment.service;

import android.content.Context;

import p.a.a.e1.h.BaseBootReceiver;

public class AppointmentNotificationBootBroadcastReceiver extends BaseBootReceiver {

  @Override
  public void onBoot(Context context) {
    AppointmentNotificationAlarm.schedule(context);
  }
}
