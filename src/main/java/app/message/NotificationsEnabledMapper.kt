/*
 * Maps each flag value to a Single that runs PreferenceCallable on the io scheduler; the incoming
 * value is ignored, so the result comes only from the preference.
 */
package app.message

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.schedulers.Schedulers
import datasource.PreferenceCallable

class NotificationsEnabledMapper(
    val useCase: NotificationsEnabledUseCase
) : Function<Boolean, SingleSource<Boolean>> {
    override fun apply(value: Boolean): SingleSource<Boolean> =
        Single.fromCallable { PreferenceCallable(useCase, 1).call() as Boolean }.subscribeOn(Schedulers.io())
}
