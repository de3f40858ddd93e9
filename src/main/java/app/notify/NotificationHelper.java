/*
 * Builds and posts a like notification together with a group summary under a shared group key, so
 * several likes can collapse into one group. The child uses the caller's tag and id, while the
 * summary always uses one fixed tag and id, so each call replaces the previous summary instead of
 * adding another.
 */
package app.notify;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import co.torravel.mivemex.R;

public final class NotificationHelper
{
    public static @SuppressLint("MissingPermission")
    void showLikeNotification(Context context, NotificationManagerCompat notificationManager, String channelId, String message, Bitmap bitmap, PendingIntent pendingIntent, String tag, int id)
    {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setStyle(new NotificationCompat.BigTextStyle());
        // Type 2 is RingtoneManager.TYPE_NOTIFICATION, so the default notification sound is used;
        // priority 0 is PRIORITY_DEFAULT.
        builder.setSound(RingtoneManager.getDefaultUri(2));
        builder.setColor(ContextCompat.getColor(context, R.color.notification_icon_color));
        builder.setPriority(0);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.ic_logotype);
        builder.setLargeIcon(bitmap);
        // The builder truncates an overly long title or text before it is stored.
        builder.setContentTitle(context.getString(R.string.notification_professional_like_activity_title));
        builder.setContentText(message);
        builder.setContentIntent(pendingIntent);
        // The child and the summary must carry this same key for the system to group them.
        builder.setGroup("likes_group_key");
        Notification notification = builder.build();

        // Group summary that collects all like notifications
        NotificationCompat.Builder builderSummary = new NotificationCompat.Builder(context, channelId);
        builderSummary.setStyle(new NotificationCompat.BigTextStyle());
        builderSummary.setColor(ContextCompat.getColor(context, R.color.notification_icon_color));
        builderSummary.setAutoCancel(true);
        builderSummary.setSmallIcon(R.drawable.ic_logotype);
        builderSummary.setContentTitle(context.getString(R.string.notification_professional_like_activity_title));
        builderSummary.setContentText(message);
        builderSummary.setContentIntent(pendingIntent);
        builderSummary.setGroupSummary(true);
        builderSummary.setGroup("likes_group_key");
        // Behavior 1 is GROUP_ALERT_SUMMARY; unlike the child, the summary is also marked silent
        // and sets no sound, priority or large icon.
        builderSummary.setGroupAlertBehavior(1);
        builderSummary.setSilent(true);
        Notification summaryNotification = builderSummary.build();

        // The child is posted first; reusing the same tag and id replaces an earlier notification
        // instead of adding one.
        notificationManager.notify(tag, id, notification);
        // The summary is posted only from API 24, the level where the system bundles grouped
        // notifications; below it only the child appears.
        if(Build.VERSION.SDK_INT >= 24){
            notificationManager.notify("NOTIFICATION_LIKE_SUMMARY_TAG", 1, summaryNotification);
        }
    }
}
