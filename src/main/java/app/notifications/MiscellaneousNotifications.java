/*
 * Builds the miscellaneous notification channel with the fixed id "miscellaneous_notifications",
 * the given name and default importance.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class MiscellaneousNotifications {

    public static NotificationChannel createMiscellaneousChannel(String channelName) {
        return new NotificationChannel(
                "miscellaneous_notifications",
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }
}
