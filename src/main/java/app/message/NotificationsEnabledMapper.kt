package app.message

import io.reactivex.rxjava3.functions.Function
import app.source.DeferredSingle
import app.source.PendingResultSource
import app.util.Schedulers
import datasource.PreferenceCallable

class NotificationsEnabledMapper(
    val useCase: NotificationsEnabledUseCase
) : Function<Boolean, PendingResultSource<Any>> {
    /**
     * The incoming value is ignored; each call builds a deferred preference read subscribed on IO.
     */
    override fun apply(value: Boolean) =
        DeferredSingle(PreferenceCallable(useCase, 1)).subscribeOn(Schedulers.IO)
}
