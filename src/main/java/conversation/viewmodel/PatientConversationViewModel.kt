package conversation.viewmodel

import analytics.events2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.patient2.PatientRepositoryImpl
import appointment.domain.ConfirmAppointmentUseCaseDependencies
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

class PatientConversationViewModel(
  private val conversationFlow: ConversationFlowProvider,
  internal val analytics: EventLogger,
  internal val appointmentRepository: CancelAppointmentUseCaseDependencies,
  internal val confirmationRepository: ConfirmAppointmentUseCaseDependencies,
  internal val mivemexAnalytics: AnalyticsTracker,
  internal val patientSession: PatientRepositoryImpl,
  private val subscriptionChecker: SubscriptionChecker
) : BaseViewModel() {
  /**
   * Exposed read-only through uiStateFlow. It is internal so the extension functions in this
   * package can update it.
   */
  internal val _uiState = MutableStateFlow(PatientConversationDetailsUiState())
  val uiStateFlow = _uiState.asStateFlow()

  fun checkPermissions() {
    viewModelScope.launch {
      // The subscription is checked again whenever the update has to retry.
      _uiState.update { it.copy(isReadOnly = !subscriptionChecker.check()) }
    }
  }

  internal fun clearState() {
    _uiState.update { it.copy(errorBanner = null) }
  }

  /**
   * Network errors get a fixed banner, while any other error keeps its exception in the banner.
   */
  internal fun setError(exception: Throwable) {
    BaseViewModel.logError(exception)
    _uiState.update {
      it.copy(
        errorBanner =
          if (ErrorPredicates.isNetworkError(exception)) {
            PatientConversationDetailsUiState.ErrorBanner.NetworkError
          } else {
            PatientConversationDetailsUiState.ErrorBanner.UnknownError(exception)
          }
      )
    }
  }

  internal fun completeLoading() {
    // If reloadMessages already holds Unit, the copied state is equal, so StateFlow emits nothing.
    _uiState.update { it.copy(reloadMessages = Unit) }
  }

  internal fun setAppointmentId(appointmentId: String?) {
    _uiState.update { it.copy(startMessageStatusProgress = appointmentId) }
  }

  internal fun setSelectedId(conversationId: String?) {
    _uiState.update { it.copy(stopMessageStatusProgress = conversationId) }
  }

  companion object {
    /**
     * Created once per process and shared by every instance of this view model.
     */
    private val sessionId = UUID.randomUUID().toString()
  }
}
