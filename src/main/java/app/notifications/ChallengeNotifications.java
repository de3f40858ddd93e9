/*
 * Builds the challenges notification channel with the fixed id "challenges_notifications", the
 * given visible name and default importance, without registering it.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChallengeNotifications {

    public static NotificationChannel createChallengesChannel(String channelName) {
        return new NotificationChannel(
                "challenges_notifications",
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }
}
