/*
 * Holds the account manager and session tracker used by the handlers. It also keeps the stored
 * consent subscription and resultLiveData, which receives Bundle events when the account is empty.
 */
package app.patient

import account.MivemexAccountManager
import androidx.lifecycle.MutableLiveData
import app.ui2.BaseViewModel
import app.util.event.Event
import android.os.Bundle
import io.reactivex.rxjava3.disposables.Disposable
import analytics2.IncreaseSessionCountUseCase

class UserBaseViewModel(
    val accountManager: MivemexAccountManager,
    val sessionTracker: IncreaseSessionCountUseCase
) : BaseViewModel() {
    var consentSubscription: Disposable? = null
    val resultLiveData = MutableLiveData<Event<Bundle>>()

}
