/*
 * Loads the partner entity named by the saved-state id and turns its sign-up steps and actions
 * into UI state. Loading runs once at creation on the secondary context. Any failure reaches
 * CoroutineErrorHandler, which writes navigate-up and error events into the same state flow.
 */
package signup2

import analytics.events2.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.ServiceProvider
import app.externalentity.data.ExternalEntityLocalManager
import app.externalentity.data.ExternalEntityLocalManagerImpl
import app.ui2.BaseViewModel
import auth.ui.state.SignUpPartnerUiState
import externalentity.sync.ExternalEntityCache
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SignUpPartnerViewModel(
    repository: ExternalEntityLocalManagerImpl,
    private val fetcher: ExternalEntityCache,
    savedStateHandle: SavedStateHandle,
    val analytics: AnalyticsTracker,
    serviceProvider: ServiceProvider
) : BaseViewModel() {
    private val repository: ExternalEntityLocalManager = repository
    /**
     * Construction throws if the id is missing from saved state.
     */
    private val externalEntityId: Int = requireNotNull(savedStateHandle["externalEntityIdForSignUp"])
    /**
     * CoroutineErrorHandler updates this flow directly, while the screen reads the read-only view
     * below.
     */
    val _state: MutableStateFlow<SignUpPartnerUiState> = MutableStateFlow(SignUpPartnerUiState())
    val state: StateFlow<SignUpPartnerUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch(serviceProvider.getSecondary() + CoroutineErrorHandler(this@SignUpPartnerViewModel)) {
            // Refresh the cache once when the entity is not stored locally yet
            val entity = repository.getExternalEntity(externalEntityId) ?: fetcher.sync().run {
                // If the sync still did not store the entity, this throws and the handler sends
                // the screen back.
                requireNotNull(repository.getExternalEntity(externalEntityId))
            }
            // Clearing isStarting marks the end of the initial load.
            _state.update { oldState ->
                oldState.copy(
                    isStarting = false,
                    steps = entity.signUpSteps,
                    actions = entity.signUpActions.map { action ->
                        SignUpPartnerUiState.Action(action.action, action.text, action.codename)
                    }
                )
            }
        }
    }
}
