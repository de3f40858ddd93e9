/*
 * A Callable that cancels the worker's like notification, identified by the stored id and a fixed
 * tag string, and returns Unit.
 */
package workers;

import co.torravel.mivemex.fooddiarymeal.worker.HandleLikeOnPrivaVexMealWorker;

import kotlin.Unit;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class LikeNotificationCall implements Callable {
    public final HandleLikeOnPrivaVexMealWorker worker;
    public final int notificationId;

    public LikeNotificationCall(HandleLikeOnPrivaVexMealWorker handleLikeOnPrivaVexMealWorker, int notificationId) {
        this.worker = handleLikeOnPrivaVexMealWorker;
        this.notificationId = notificationId;
    }

    @Override
    public final Object call() {
        HandleLikeOnPrivaVexMealWorker handleLikeOnPrivaVexMealWorker = this.worker;
        // The worker is checked before the cancel, so a null worker fails here, with an error
        // naming this$0, rather than at the field access.
        Intrinsics.checkNotNullParameter(handleLikeOnPrivaVexMealWorker, "this$0");
        handleLikeOnPrivaVexMealWorker.notificationManager.cancel(this.notificationId, "HANDLE_LIKE_ON_FOOD_DIARY_NOTIFICATION");
        return Unit.INSTANCE;
    }
}
