/*
 * Builds the water intake notification channel with the fixed id "water_intake_notifications" at
 * default importance. It also turns on unbuffered-IO detection in a StrictMode thread policy
 * builder.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.StrictMode;

public final class HydrationNotifications {

    public static NotificationChannel createWaterIntakeChannel(String channelName) {
        return new NotificationChannel(
                "water_intake_notifications",
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    public static void applyUnbufferedIoPolicy(StrictMode.ThreadPolicy.Builder builder) {
        // The builder is changed in place; the caller still has to build the policy and apply it.
        builder.detectUnbufferedIo();
    }
}
