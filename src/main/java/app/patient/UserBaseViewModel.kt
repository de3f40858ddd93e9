package app.patient

import account.AppAccountManager
import androidx.lifecycle.O_2
import app.ui2.BaseViewModel
import app.util.event.Event
import android.os.Bundle
import analytics2.IncreaseSessionCountUseCase

class UserBaseViewModel(
    val accountManager: AppAccountManager,
    val sessionTracker: IncreaseSessionCountUseCase
) : BaseViewModel() {
    /**
     * Kept in the ViewModel so it outlives activity recreation and is not repeated.
     */
    var consentSubscription: Dh.h<*>? = null
    val resultLiveData = O_2<Event<Bundle>>()

}
