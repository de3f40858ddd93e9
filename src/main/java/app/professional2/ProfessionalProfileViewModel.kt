/*
 * Holds the professional profile screen state and starts its work: each public action launches a
 * continuation object in viewModelScope with the shared exception handler, and the continuation
 * reads the repository and writes back into uiState. Errors end up as an event in the same state,
 * which the screen clears by calling onConsumedErrorEvent.
 */
package app.professional2

import analytics.events2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.ui.event.ConsumedEvent
import co.torravel.mivemex.R
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import app.profile.ProfileUiState
import app.ui2.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfessionalProfileViewModel(
    repository: PatientDataSource,
    session: ServiceProviderImpl,
    analytics: AnalyticsTracker
): BaseViewModel() {
    /**
     * The constructor takes the dispatcher provider's concrete type but exposes it as its
     * interface.
     */
    val repository: PatientDataSource = repository
    val session: ServiceProvider = session
    val analytics: AnalyticsTracker = analytics

    /**
     * Starts with the camera icon hidden and a portrait placeholder; the load continuation later
     * fills in the header and data.
     */
    val uiState = MutableStateFlow(ProfileUiState(
        showCameraIcon = false,
        placeholderRes = R.drawable.ic_portrait_placeholder
    ))
    val uiStateFlow = uiState.asStateFlow()

    internal val exceptionHandler = ProfessionalExceptionHandler(this)

    /** Shows the patient's professional as stored on the device. */
    fun loadCurrentProfessional() {
        viewModelScope.launch(exceptionHandler) { LoadCurrentProfessionalContinuation(this@ProfessionalProfileViewModel)() }
    }

    /** Tracks a visit of the profile. */
    fun trackVisit() {
        viewModelScope.launch(exceptionHandler) { TrackVisitContinuation(this@ProfessionalProfileViewModel)() }
    }

    /**
     * Replacing the event with a consumed one stops the same error being shown again.
     */
    fun onConsumedErrorEvent() = uiState.update { it.copy(processErrorEvent = ConsumedEvent()) }
}
