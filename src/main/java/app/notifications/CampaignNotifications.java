/*
 * Builds the campaign notification channel with the fixed id "campaign_notifications" at default
 * importance. It also reads the lower bound of a color space's first component and creates a
 * bitmap from size, config, alpha flag and color space.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public final class CampaignNotifications {

    public static float minComponentValue(ColorSpace colorSpace) {
        // Component index 0 is the first channel of the color space, for example red in an RGB
        // space.
        return colorSpace.getMinValue(0);
    }

    public static NotificationChannel createCampaignChannel(String channelName) {
        return new NotificationChannel(
                "campaign_notifications",
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    public static Bitmap createBitmap(int width, int height,
                                      Bitmap.Config config, boolean hasAlpha,
                                      ColorSpace colorSpace) {
        // The first argument is the DisplayMetrics, and passing null means no display density is
        // applied to the new bitmap.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }
}
