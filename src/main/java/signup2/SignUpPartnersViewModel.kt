/*
 * Loads the partners offered during sign-up and exposes them as read-only UI state. On creation it
 * launches one coroutine that syncs the partner cache, reads the stored entities, keeps those with
 * sign-up steps and publishes them. Any failure there goes to SignUpPartnersErrorHandler, which
 * writes error and navigation events into the same flow; the screen acknowledges each through the
 * two consumed callbacks.
 */
package signup2

import androidx.lifecycle.viewModelScope
import app.di2.ServiceProviderImpl
import app.externalentity.data.ExternalEntityLocalManagerImpl
import analytics.events2.AnalyticsTracker
import app.ui.event.ConsumedEvent
import app.ui2.BaseViewModel
import auth.ui.state.SignUpPartnersUiState
import externalentity.sync.ExternalEntityCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SignUpPartnersViewModel(
    private val partnersRepository: ExternalEntityCache,
    private val sessionSource: ExternalEntityLocalManagerImpl,
    val mivemexAnalytics: AnalyticsTracker,
    serviceProvider: ServiceProviderImpl
) : BaseViewModel() {

    /**
     * Left visible so SignUpPartnersErrorHandler can post error and navigation events; the UI reads only
     * `state`.
     */
    val _uiState: MutableStateFlow<SignUpPartnersUiState> = MutableStateFlow(SignUpPartnersUiState())
    val state: StateFlow<SignUpPartnersUiState> = _uiState.asStateFlow()

    init {
        val exceptionHandler = SignUpPartnersErrorHandler(this)
        // Adding the handler to the context routes a failure in sync or the local read to the UI
        // rather than leaving it uncaught; sync is called before the read.
        viewModelScope.launch(serviceProvider.getSecondary() + exceptionHandler) {
            partnersRepository.sync()
            // only partners that have sign-up steps are offered
            // The local read runs on the store's own dispatcher, not on the secondary one.
            val patiens = sessionSource.getExternalEntities().filter {
                // Entities with an empty signUpSteps list are dropped, so if none have steps the
                // published list is empty.
                it.signUpSteps.isNotEmpty()
            }
            _uiState.update { state ->
                val partners = patiens.map {
                    SignUpPartnersUiState.Partner(
                        id = it.id,
                        name = it.commercialName,
                        codename = it.codename
                    )
                }
                // Any previous selection is cleared and isStarting becomes false only after the
                // list is built, in the same update.
                state.copy(
                    partners = partners,
                    selectedPartner = null,
                    isStarting = false
                )
            }
        }
    }

    /**
     * Swapping the triggered event for ConsumedEvent keeps the same error from being handled again
     * on the next state emission.
     */
    fun onConsumedErrorEvent() = _uiState.update { it.copy(processErrorEvent = ConsumedEvent()) }

    fun onConsumedNavigationEvent() = _uiState.update { it.copy(processNavigationEvent = ConsumedEvent()) }
}
