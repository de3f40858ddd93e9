/*
 * Handles the account-present flag. True launches a coroutine in the view model's scope to count
 * one session. False removes the account and posts an Event with an empty Bundle, like
 * EmptyResultHandler.
 */
package app.patient

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.util.event.Event
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.functions.Consumer

class SessionCountResultHandler(private val viewModel: UserBaseViewModel) : Consumer<Boolean> {

    override fun accept(isPresent: Boolean) {
        if (isPresent) {
            viewModel.viewModelScope.launch {
                increaseSessionCount(viewModel)
            }
        } else {
            val emptyBundle = Bundle()
            viewModel.accountManager.removeAccount()
            viewModel.resultLiveData.postValue(Event(emptyBundle))
        }
    }
}
