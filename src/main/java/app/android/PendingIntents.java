package app.android;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.TaskStackBuilder;

/** Utility methods for creating {@link PendingIntent}. */
public final class PendingIntents {

    /**
     * Calls {@link PendingIntent#getActivity} and conditionally adds the {@link
     * PendingIntent#FLAG_IMMUTABLE} flag.
     *
     * @param flags flags which the app needs to work, not including the immutable flag
     */
    public static PendingIntent getActivityFlagged(
            Context context, int requestCode, Intent intent, int flags) {
        // FLAG_IMMUTABLE exists from API 23. Android 12 requires mutability to be stated, so it is
        // added wherever it is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getActivity(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getActivity(context, requestCode, intent, flags);
        }
    }

    /**
     * see
     * {@link #getActivityFlagged(Context, int, Intent, int)}
     */
    public static PendingIntent getPendingIntentFlagged(
            int requestCode, TaskStackBuilder stackBuilder, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Same rule for the task stack. On M and later, the resulting intent no longer takes
            // fill-in extras.
            return stackBuilder.getPendingIntent(requestCode, flags | PendingIntent.FLAG_IMMUTABLE);
        } else {
            return stackBuilder.getPendingIntent(requestCode, flags);
        }
    }

    /**
     * see
     * {@link #getActivityFlagged(Context, int, Intent, int)}
     */
    public static PendingIntent getBroadcastFlagged(
            Context context, int requestCode, Intent intent, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Broadcasts get the same immutable flag, so senders cannot change the intent's
            // extras.
            return PendingIntent.getBroadcast(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getBroadcast(context, requestCode, intent, flags);
        }
    }
}
