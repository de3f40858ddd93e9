/*
 * Copies the alarm's URL and appointment id, using -1 for a missing id, into work for job id
 * 22260; AppointmentVideoconferenceNotificationService drops work lacking either.
 */
package co.torravel.mivemex.appointment.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

/**
 * Receives the scheduled videoconference alarm and hands its data
 * to AppointmentVideoconferenceNotificationService as a JobIntent.
 */

public class AppointmentVideoconferenceNotificationReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    Intent serviceIntent = new Intent(context, AppointmentVideoconferenceNotificationService.class);
    // A missing URL stays null here.
    serviceIntent.putExtra("appointment.videoconference.notification.url", intent.getStringExtra("appointment.videoconference.notification.url"));
    serviceIntent.putExtra("appointment.videoconference.notification.id", intent.getLongExtra("appointment.videoconference.notification.id", -1));
    JobIntentService.enqueueWork(context, AppointmentVideoconferenceNotificationService.class, 22260, serviceIntent);
  }
}
