/*
 * Builds a Single whose Boolean comes from a SwitchCallable bound to this source. It is evaluated
 * again on every subscription, on the IO scheduler.
 */
package firstappointment.feedback

import account.SwitchCallable
import app.preferences.PreferencesStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class FeedbackBannerSource(@JvmField val preferences: PreferencesStore) {

    /**
     * The suppression covers the cast of SwitchCallable to Callable<Boolean>.
     */
    @Suppress("UNCHECKED_CAST")
    fun createFeedbackFlow(): Single<Boolean> = Single.fromCallable(SwitchCallable(this, 1) as java.util.concurrent.Callable<Boolean>)
        .subscribeOn(Schedulers.io())

}
