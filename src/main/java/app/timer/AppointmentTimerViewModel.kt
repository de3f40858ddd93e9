package app.timer

import accountsettings.AccountSettingsGateway
import analytics.events2.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.database.DateTimeUtils
import app.di2.ServiceProvider
import app.net.NetworkObserver
import app.nutritionservice.NutritionServiceStatus
import app.patient2.PatientDataSource
import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import co.torravel.mivemex.R
import ellerix.ActionUiState
import ellerix.ActionUiState.ActionStatus
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitSingleOrNull
import nutrition.servicerequest.manager.NutritionServiceRepository
import patient.sync.ConfirmPatientEmailUseCase
import patient.sync.SyncCurrentPatientUseCase
import scheduleappointment.confirmation.ConfirmationNavigationEvent
import waitingroom.WaitingRoomRepository
import welranor.sync.SyncNutritionServiceRequestsUseCase

/**
 * The confirm-email step of a booking: a patient whose email is not confirmed books, and the request
 * waits (the waiting room's minutes from its creation) for the confirmation. The screen counts the
 * time down, resends the confirmation email, and checks whether the email was confirmed; once it
 * is, the booking goes on to the scheduled-appointment screen with the route's arguments.
 */
class AppointmentTimerViewModel(
    savedStateHandle: SavedStateHandle,
    val tokenStore: SyncCurrentPatientUseCase,
    val dispatcher: NetworkObserver,
    val scheduleRepository: SyncNutritionServiceRequestsUseCase,
    val professionalRepository: NutritionServiceRepository,
    val patientSync: ConfirmPatientEmailUseCase,
    val sourceProvider: PatientDataSource,
    val clock: AccountSettingsGateway,
    val mivemexAnalytics: AnalyticsTracker,
    val dispatchers: ServiceProvider,
) : BaseViewModel() {

    private val professionalId: Long = savedStateHandle.get<Long>("professionalId")!!
    private val durationInMinutes: Int = savedStateHandle.get<Int>("durationInMinutes")!!
    private val dateTime: LocalDateTime = DateTimeUtils.fromUtcMillis(savedStateHandle.get<Long>("dateTimeInUtcMillis")!!)
    private val specialityId: Int = savedStateHandle.get<Int>("specialityId")!!
    private val languageId: Int = savedStateHandle.get<Int>("languageId")!!
    private val observationsUrlEncoded: String? = savedStateHandle.get<String>("observations_url_encoded")

    val uiState = MutableStateFlow(ActionUiState())
    val state: StateFlow<ActionUiState> = uiState.asStateFlow()

    /** The running confirmation check or resend (one at a time). */
    var job: Job? = null

    /** The countdown (restarted on every resume). */
    @JvmField
    var timerJob: Job? = null

    val exceptionHandler = CoroutineExceptionHandler { _, throwable -> reportError(throwable) }

    override fun onCleared() {
        super.onCleared()
        dispatcher.shutdown()
    }

    fun reportError(throwable: Throwable) {
        logUnexpectedError(throwable)
        uiState.update {
            it.copy(resendStatus = ActionUiState.ResendStatus.NONE, errorEvent = TriggeredEvent(ActionUiState.ErrorEvent(throwable)))
        }
    }

    fun setSubState(resendStatus: ActionUiState.ResendStatus) {
        uiState.update { it.copy(resendStatus = resendStatus) }
    }

    suspend fun checkEmailConfirmation() = CheckEmailConfirmationAndWelraNor(this)()

    suspend fun resendConfirmationEmail() = ResendConfirmationEmail(this)()

    /**
     * After a check: an expired request ends the wait; a confirmed email sends the booking on to the
     * scheduled screen; otherwise the wait goes on, its text highlighted.
     */
    suspend fun updateStatus(status: NutritionServiceStatus?) {
        val confirmed = sourceProvider.fetchPatient().awaitSingleOrNull()?.emailConfirmed == true
        when {
            status == NutritionServiceStatus.ExpiredFirstAppointment -> {
                timerJob?.cancel()
                uiState.update { it.copy(status = ActionStatus.ActionStatusIdle, resendStatus = ActionUiState.ResendStatus.NONE) }
            }

            confirmed -> {
                timerJob?.cancel()
                uiState.update {
                    it.copy(
                        resendStatus = ActionUiState.ResendStatus.NONE,
                        navigationEvent = TriggeredEvent(
                            ConfirmationNavigationEvent.ElleRix(
                                professionalId, dateTime, durationInMinutes, specialityId, languageId, observationsUrlEncoded
                            )
                        )
                    )
                }
            }

            else -> {
                setSubState(ActionUiState.ResendStatus.NONE)
                timerJob?.cancel()
                timerJob = viewModelScope.launch(dispatchers.primary + exceptionHandler) {
                    setConfirmStateAndStartTimerCountdown(true)
                }
            }
        }
    }

    /**
     * Shows the patient's email and the waiting text ([confirmed]: a check found the email still
     * unconfirmed, so the text is highlighted), then counts down to the request's expiry each
     * second; at zero the request has expired.
     */
    suspend fun setConfirmStateAndStartTimerCountdown(confirmed: Boolean) {
        val patient = sourceProvider.fetchPatient().awaitSingleOrNull()
        val request = professionalRepository.getLocalLastWelraNor()
        val expiresAt = (request?.createdAt ?: LocalDateTime.now())
            .plusMinutes(WaitingRoomRepository.WAITING_ROOM_DURATION_MINUTES.toLong())
        uiState.update {
            it.copy(
                isLoading = false,
                email = patient?.email.orEmpty(),
                status = ActionStatus.ActionStatusText(R.string.appointment_request_will_expire_description, confirmed),
            )
        }
        while (true) {
            val left = Duration.between(LocalDateTime.now(), expiresAt)
            if (left.isNegative || left.isZero) {
                uiState.update { it.copy(countdown = formatCountdown(Duration.ZERO), status = ActionStatus.ActionStatusIdle) }
                return
            }
            uiState.update { it.copy(countdown = formatCountdown(left)) }
            delay(left.toMillis() % 1000 + 1)
        }
    }

    private fun formatCountdown(left: Duration): String {
        val seconds = (left.toMillis() + 999) / 1000
        return "%02d:%02d".format(seconds / 60, seconds % 60)
    }
}
