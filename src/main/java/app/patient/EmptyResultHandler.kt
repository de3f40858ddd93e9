/*
 * Handles account emissions. When the Optional is empty, it removes the stored account and posts
 * an Event with an empty Bundle to resultLiveData. A present value is ignored.
 */
package app.patient

import android.os.Bundle
import app.util.event.Event
import io.reactivex.rxjava3.functions.Consumer
import java.util.Optional

class EmptyResultHandler(private val viewModel: UserBaseViewModel) : Consumer<Optional<*>> {

    override fun accept(isPresent: Optional<*>) {
        if (!isPresent.isPresent) {
            val data = Bundle()
            viewModel.accountManager.removeAccount()
            viewModel.resultLiveData.postValue(Event(data))
        }
    }

}
