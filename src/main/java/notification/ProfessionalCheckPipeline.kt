package notification

import co.torravel.mivemex.message.worker.CreateMessageNotificationWorker
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Once notifications may be created at all: a professional always gets message notifications, a
 * patient only with the message notifications setting on.
 */
class ProfessionalCheckPipeline(
    private val worker: CreateMessageNotificationWorker
) : Function<Boolean, Maybe<Boolean>> {
    override fun apply(canCreate: Boolean): Maybe<Boolean> =
        worker.notificationsEnabledState
            .flatMap { isProfessional ->
                if (isProfessional) Single.just(true) else worker.areMessageNotificationsEnabled.observeNotificationsEnabled()
            }
            .toMaybe()
}
