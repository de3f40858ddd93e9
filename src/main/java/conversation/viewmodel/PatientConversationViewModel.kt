package conversation.viewmodel

import analytics.events.EventLogger
import analytics.events2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.conversation.injection.PatientConversationDetailsUiState
import app.image3.BitmapFileSaver
import app.image3.ImageFileProcessor
import app.image3.ImageHolder
import app.imaging.BoundedBitmapScaler
import app.imaging.BoundedSampleOptions
import app.intent.ImageCaptureResult
import app.intent.SuccessBitmap
import app.intent.SuccessFileName
import app.intent.SuccessUri
import app.patient2.PatientRepositoryImpl
import app.ui2.BaseViewModel
import appointment.Appointment
import appointment.domain.CancelAppointmentUseCaseDependencies
import appointment.domain.ConfirmAppointmentUseCaseDependencies
import conversation2.ConversationFlowProvider
import conversation2.IsPatientConversationsEnabledUseCase
import errors.mapping.ErrorPredicates
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import java.util.UUID

class PatientConversationViewModel(
  private val conversationFlow: ConversationFlowProvider,
  internal val analytics: EventLogger,
  internal val appointmentRepository: CancelAppointmentUseCaseDependencies,
  internal val confirmationRepository: ConfirmAppointmentUseCaseDependencies,
  internal val mivemexAnalytics: AnalyticsTracker,
  internal val patientSession: PatientRepositoryImpl,
  private val subscriptionChecker: IsPatientConversationsEnabledUseCase,
  /** The photo pick's caches: the camera's file, a gallery pick, the camera's own bitmap. */
  private val takenPhotoStore: ImageFileProcessor,
  private val pickedPhotoStore: ImageHolder,
  private val bitmapStore: BitmapFileSaver,
) : BaseViewModel() {
  /** What markConversationAsRead marks read through. */
  internal val args get() = conversationFlow

  /**
   * Exposed read-only through uiStateFlow. It is internal so the extension functions in this
   * package can update it.
   */
  internal val _uiState = MutableStateFlow(PatientConversationDetailsUiState())
  val uiStateFlow = _uiState.asStateFlow()
  /** The state that the screen's collectors consume their one-off values from. */
  val uiState get() = _uiState

  /** Picked photos, as files, in the order they were picked. */
  private val mediaPicks = MutableSharedFlow<File>(extraBufferCapacity = 5)
  val mediaPickResults = mediaPicks.asSharedFlow()

  /**
   * Each picked photo (the camera's file or bitmap, each gallery pick in turn) is copied into the
   * cache under its own name, at most 1920x1080 as JPEG 80, and that copy is sent. A photo that
   * cannot be read shows the error banner.
   */
  fun addMediaPickResult(result: ImageCaptureResult) {
    viewModelScope.launch(CoroutineExceptionHandler { _, e -> setError(e) }) {
      val bounds = BoundedSampleOptions(1920.0f, 1080.0f)
      when (result) {
        is SuccessFileName -> mediaPicks.emit(takenPhotoStore.saveFile(result.fileName, newPhotoName(), 80, bounds).await())
        is SuccessUri -> result.uris.forEach { mediaPicks.emit(pickedPhotoStore.saveFile(it, newPhotoName(), 80, bounds).await()) }
        is SuccessBitmap -> mediaPicks.emit(bitmapStore.saveBitmap(result.bitmap, newPhotoName(), 80, BoundedBitmapScaler(1920.0f, 1080.0f)).await())
        else -> Unit
      }
    }
  }

  private fun newPhotoName() = UUID.randomUUID().toString()

  /** Checks again whether the patient may write here (the conversations permission, the account tier). */
  fun refresh() = checkPermissions()

  fun cancel(messageId: String, appointment: Appointment) {
    viewModelScope.launch(CancelAppointmentExceptionHandler(this, messageId)) { cancelAppointment(messageId, appointment) }
  }

  fun confirm(messageId: String, appointment: Appointment) {
    viewModelScope.launch(CancelAppointmentExceptionHandler(this, messageId)) { confirmAppointment(messageId, appointment) }
  }

  fun checkPermissions() {
    viewModelScope.launch {
      // The subscription is checked again whenever the update has to retry.
      _uiState.update { it.copy(isReadOnly = !subscriptionChecker()) }
    }
  }

  internal fun clearState() {
    _uiState.update { it.copy(errorBanner = null) }
  }

  /**
   * Network errors get a fixed banner, while any other error keeps its exception in the banner.
   */
  internal fun setError(exception: Throwable) {
    BaseViewModel.logUnexpectedError(exception)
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
    val sessionId = UUID.randomUUID().toString()
  }
}
