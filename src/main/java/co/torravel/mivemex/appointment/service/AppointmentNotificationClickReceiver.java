/*
 * Handles taps on the reminder's action buttons, whose codes come from
 * AppointmentNotificationService: 1 starts AppointmentNotificationClickService to confirm, 2
 * passes the appointment's payment URL to y_2.g0 and dismisses the notification, and any other
 * code, including 0 from the view button, only dismisses it.
 */
package co.torravel.mivemex.appointment.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import l.c0.y_2;

import p.a.a.d.Appointment;

public class AppointmentNotificationClickReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    int id = intent.getIntExtra("parcelable.appointment.notification.id", 0);
    int action = intent.getIntExtra("parcelable.appointment.notification.action", 0);
    // Missing extras read as 0.
    Long appointmentId = intent.getLongExtra("parcelable.notification.appointment.id", 0);
    switch (action) {
      // Confirm the appointment
      case 1: {
        Intent confirmAppointmentNotificationIntent = new Intent(context, AppointmentNotificationClickService.class);
        confirmAppointmentNotificationIntent.putExtra("parcelable.appointment.notification.id", id);
        confirmAppointmentNotificationIntent.putExtra("parcelable.notification.appointment.id", appointmentId);
        context.startService(confirmAppointmentNotificationIntent);
      }
      // The notification is not cancelled here; its id goes to the service.
      break;
      // Open the pending payment
      case 2: {
        // The pay button is added only when a pending payment request exists, so
        // getPaymentRequest() is expected to be non-null here.
        Appointment appointment = Appointment.findById(context, appointmentId);
        y_2.g0(context, appointment.getPaymentRequest().paymentUrl);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
      }
      break;
      default: {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
      }
    }
  }
}
