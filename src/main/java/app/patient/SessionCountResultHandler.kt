package app.patient

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.util.event.Event
import kotlinx.coroutines.launch
import app.functional2.e_2

class SessionCountResultHandler(private val viewModel: UserBaseViewModel) : e_2<Boolean> {

    override fun accept(isPresent: Boolean) {
        if (isPresent) {
            // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
            viewModel.viewModelScope.launch {
                increaseSessionCount(viewModel)
            }
        } else {
            // No account: remove it and emit an empty event.
            val emptyBundle = Bundle()
            viewModel.accountManager.removeAccount()
            viewModel.resultLiveData.k(Event(emptyBundle))
        }
    }
}
