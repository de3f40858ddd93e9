/*
 * Builds the appointments notification channel with the fixed id "appointments_notifications", the
 * caller's visible name and default importance, and wraps an Intent in a JobWorkItem. Neither
 * method registers or enqueues anything.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobWorkItem;
import android.content.Intent;

public final class AppointmentNotifications {

    public static NotificationChannel createAppointmentsChannel(String channelName) {
        return new NotificationChannel(
                "appointments_notifications",
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }
}
