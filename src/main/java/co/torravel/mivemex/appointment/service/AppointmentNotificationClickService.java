/*
 * Started by AppointmentNotificationClickReceiver for the confirm button; runs an
 * AppointmentStatusTask with status CONFIRMED, the flag true and the notification id. It is only
 * started, never bound.
 */
package co.torravel.mivemex.appointment.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import co.torravel.mivemex.enums.SchedulingStatus;

import p.a.a.d.c.AppointmentStatusTask;

public class AppointmentNotificationClickService extends Service {

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // With no intent (a sticky restart) or no extras, nothing is confirmed.
    Bundle extras = intent != null ? intent.getExtras() : null;
    if (extras != null) {
      int id = extras.getInt("parcelable.appointment.notification.id");
      // getLong yields 0 when the key is missing.
      Long appointmentId = extras.getLong("parcelable.notification.appointment.id");
      AppointmentStatusTask appointmentStatusTask = new AppointmentStatusTask(getApplicationContext(), appointmentId, SchedulingStatus.CONFIRMED, true, id);
      appointmentStatusTask.execute();
    }
    return super.onStartCommand(intent, flags, startId);
  }
}
