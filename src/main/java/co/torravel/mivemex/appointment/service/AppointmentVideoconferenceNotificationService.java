/*
 * Posts the videoconference reminder: given the appointment id and URL from the work intent, it
 * builds a notification whose tap opens the URL through an ACTION_VIEW intent, and shows it under
 * an id derived from the appointment. The notification cancels itself on tap.
 */
package co.torravel.mivemex.appointment.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import co.torravel.mivemex.R;

import androidx.core.app.JobIntentService;
import l.i.a.j;
import l.i.a.k;

import p.a.a.u0.ImageLoader;
import p.a.a.u0.ImageTarget;

public class AppointmentVideoconferenceNotificationService extends JobIntentService {

  @Override
  public void onHandleWork(Intent intent) {
    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    Long appointmentId = intent.getLongExtra("appointment.videoconference.notification.id", -1L);
    String appointmentUrl = intent.getStringExtra("appointment.videoconference.notification.url");

    // Without a URL, or with the -1 fallback id, nothing is shown.
    if (null != appointmentUrl && appointmentId != -1L) {

      // Appointment 9 gives 412947; a later alarm for the same appointment replaces its
      // notification.
      int id = 412938 + appointmentId.intValue();

      k notificationBuilder = new k(this, "appointments_notifications");

      ImageLoader imageLoader = ImageLoader.getInstance(this);

      int requestCode = 412938;

      // Opens the videoconference link
      Intent intento = new Intent(Intent.ACTION_VIEW, Uri.parse(appointmentUrl));
      // The request code is fixed, but the URL is part of the intent, so notifications with
      // different URLs get separate PendingIntents. Without an update flag, a matching
      // PendingIntent that already exists is reused unchanged.
      PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intento, PendingIntent.FLAG_IMMUTABLE);

      notificationBuilder.i(new j());

      notificationBuilder.f = pendingIntent;

      notificationBuilder.f(getString(R.string.videconference_notification_title));
      notificationBuilder.e(getString(R.string.videconference_notification_content));
      notificationBuilder.s.icon = R.drawable.ic_stat_mivemex_notification;
      notificationBuilder.o = l.i.b.a_2.b(getApplication(), R.color.accent);
      notificationBuilder.h(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
      notificationBuilder.g(new ImageTarget(this, imageLoader).getBitmap());
      notificationBuilder.d(true);

      notificationManager.notify(id, notificationBuilder.b());
    }
  }
}
