package app.patient

import android.os.Bundle
import app.util.event.Event
import app.functional2.e_2
import java.util.Optional

class EmptyResultHandler(private val viewModel: UserBaseViewModel) : e_2<Optional<*>> {

    override fun accept(isPresent: Optional<*>) {
        // A missing account is removed and an empty event is emitted.
        if (!isPresent.isPresent) {
            val data = Bundle()
            viewModel.accountManager.removeAccount()
            viewModel.resultLiveData.k(Event(data))
        }
    }

}
