package app.professional2

import analytics.events2.AnalyticsTracker
import app.R
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl
import app.profile.ProfileUiState
import app.ui2.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfessionalProfileViewModel(
    repository: PatientRepositoryImpl,
    session: ServiceProviderImpl,
    analytics: AnalyticsTracker
): BaseViewModel() {
    /**
     * The constructor takes concrete types but exposes them as interfaces. The continuations cast
     * repository back to PatientRepositoryImpl.
     */
    val repository: PatientDataSource = repository
    val session: ServiceProvider = session
    val analytics: AnalyticsTracker = analytics

    /**
     * Starts with no camera icon and the portrait placeholder until the professional is loaded.
     */
    val uiState = MutableStateFlow(ProfileUiState(
        showCameraIcon = false,
        placeholderRes = R.drawable.ic_portrait_placeholder
    ))
    val uiStateFlow = uiState.asStateFlow()

    val exceptionHandler = ProfessionalExceptionHandler(this)
}
