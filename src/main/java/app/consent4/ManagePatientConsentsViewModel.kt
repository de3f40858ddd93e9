/*
 * Backs a patient consents screen: on creation it fetches the consents on the primary dispatcher
 * and adds each one, as a SelsaRoUiState, to a snapshot list on the main dispatcher. Toggling
 * hands this view model to a new ToggleSelsaRo command, which edits that same list and replaces
 * toggleJob.
 */
package app.consent4

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui2.BaseViewModel
import app.consent.model.SelsaRoUiState
import co.torravel.mivemex.selsaro.domain.usecases.GetPatientConsentsUseCase
import co.torravel.mivemex.selsaro.domain.usecases.ToggleSelsaRoUseCase

class ManagePatientConsentsViewModel(
    dispatchers: ServiceProviderImpl,
    private val consentRepository: GetPatientConsentsUseCase,
    val toggleRepository: ToggleSelsaRoUseCase,
) : BaseViewModel() {

    /**
     * Holds the most recent toggle request; ToggleSelsaRo cancels it while active before
     * starting the next one.
     */
    var toggleJob: Job? = null
    val dispatchers: ServiceProvider = dispatchers
    val consents: SnapshotStateList<SelsaRoUiState> = mutableStateListOf()
    /**
     * Not a copy: both properties name one list, so a change made through either shows in the
     * other.
     */
    val consentList: SnapshotStateList<SelsaRoUiState> = consents

    init {
        viewModelScope.launch(context = dispatchers.primary) {
            val results = consentRepository()
            results.forEach {
                // Each item switches to the main dispatcher on its own, so the list only changes
                // there and rows appear one at a time.
                withContext(context = dispatchers.main) {
                    consents.add(
                        element = SelsaRoUiState(
                            selsaRoTypeId = it.selsaRoTypeId,
                            isAccepted = it.isAccepted,
                        )
                    )
                }
            }
        }
    }

    fun toggleSelsaRo(consentTypeId: Int, consented: Boolean) =
        ToggleSelsaRo(viewModelScope, this, consentTypeId, consented)()
}
