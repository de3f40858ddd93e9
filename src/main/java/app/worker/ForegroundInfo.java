/*
 * Immutable value that holds a notification id, a foreground service type and the Notification to
 * show. equals, hashCode and toString are all built from those three fields.
 */
package app.worker;

import android.app.Notification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ForegroundInfo {

    public final int mForegroundServiceType;
    public final int mNotificationId;
    public final Notification mNotification;

    public ForegroundInfo(int notificationId, int foregroundServiceType, @NonNull Notification notification) {
        this.mNotificationId = notificationId;
        this.mNotification = notification;
        this.mForegroundServiceType = foregroundServiceType;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class comparison rather than instanceof.
        if (o == null || ForegroundInfo.class != o.getClass()) {
            return false;
        }
        ForegroundInfo foregroundInfo = (ForegroundInfo) o;
        if (this.mNotificationId != foregroundInfo.mNotificationId) {
            return false;
        }
        if (this.mForegroundServiceType != foregroundInfo.mForegroundServiceType) {
            return false;
        }
        // The notification is compared last, with its own equals, after the cheaper int checks
        // have passed.
        return this.mNotification.equals(foregroundInfo.mNotification);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual 31 multiplier; id 1, type 2 and a notification hash
        // of 7 give (31+2)*31+7 = 1030.
        int i = (((this.mNotificationId * 31) + this.mForegroundServiceType) * 31) + this.mNotification.hashCode();
        return i;
    }

    @Override
    @NonNull
    public final String toString() {
        return "ForegroundInfo{mNotificationId=" + this.mNotificationId + ", mForegroundServiceType=" + this.mForegroundServiceType + ", mNotification=" + this.mNotification + '}';
    }
}
