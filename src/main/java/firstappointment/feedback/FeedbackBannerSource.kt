package firstappointment.feedback

import account.SwitchCallable
import app.preferences.PreferencesStore
import stream.DeferredSingle
import stream.StreamSource
import thread.WorkSchedulers

class FeedbackBannerSource(val store: PreferencesStore) {

    /**
     * Nothing runs until subscription, and the work then runs on the background scheduler.
     */
    fun createFeedbackFlow(): StreamSource = DeferredSingle(SwitchCallable(this, 1))
        .subscribeOn(WorkSchedulers.BACKGROUND)

}
