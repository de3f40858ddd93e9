package notification

import co.torravel.mivemex.exceptions.NotificationsDisabledException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/** Completes when message notifications may be shown; fails with NotificationsDisabledException when not. */
object NotificationsEnabledCheck : Function<Boolean, Completable> {
    override fun apply(enabled: Boolean): Completable =
        if (enabled) Completable.complete() else Completable.error(NotificationsDisabledException())
}
