/*
 * Dismisses the measurement like notification when run, returning Unit so the callable yields a
 * Kotlin-friendly result.
 */
package measurement.notification;

import kotlin.Unit;

import co.torravel.mivemex.measurement.worker.HandleLikeOnMeasurementWorker;

import java.util.concurrent.Callable;

public final class LikeNotificationTask implements Callable {
    public final HandleLikeOnMeasurementWorker worker;
    public final int notificationId;

    public LikeNotificationTask(HandleLikeOnMeasurementWorker worker, int notificationId) {
        this.worker = worker;
        this.notificationId = notificationId;
    }

    @Override
    public final Object call() {
        HandleLikeOnMeasurementWorker handleLikeOnMeasurementWorker = this.worker;
        // Tag and id must match those passed to showLikeNotification in NotificationTask kind 0;
        // with no match the cancel has no effect.
        handleLikeOnMeasurementWorker.getNotificationManager().cancel("HANDLE_LIKE_ON_MEASUREMENT_NOTIFICATION", this.notificationId);
        return Unit.INSTANCE;
    }
}
