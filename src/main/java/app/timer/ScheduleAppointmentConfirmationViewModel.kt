/*
 * Holds the booking confirmation screen's state in one shared uiState. The init coroutine loads
 * the patient, professional, reasons and languages, then clears isStarting. onIntent turns screen
 * events into copies of that state, and submit sends the request and then picks the next screen by
 * whether the email is verified. Uncaught failures in either coroutine go to errorHandler, which
 * resets both loading flags and raises an error event.
 */
package app.timer

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account2.HasEmailVerifiedUseCase
import app.di2.ServiceProviderImpl
import app.events2.ScreenEvent
import app.patient2.PatientRepositoryImpl
import app.sydafen.SydaFenManager
import app.ui.event.ConsumedEvent
import app.ui.event.Event
import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import avatar.AvatarImage
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState.AppointmentDetailsUiState
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState.AppointmentDetailsUiState.AppointmentDetailUiState
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState.AppointmentDetailsUiState.ProfessionalDetailsUiState
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState.LanguageUiState
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState.Message
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState.ReasonUiState
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState.ScheduleAppointmentError
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitSingle
import language.manager.LanguageManager
import professional.info.data.SyvaZaRemoteSource
import scheduleappointment.CreateWelraNorUseCase
import scheduleappointment.confirmation.ScheduleAppointmentEvent

/**
 * The confirmation step of booking: the chosen slot (the graph's professionalId, workplaceId,
 * durationInMinutes and dateTimeInUtcMillis), a reason (a field of expertise), a language and a
 * message; submitting sends the request through CreateWelraNorUseCase.
 */
class ScheduleAppointmentConfirmationViewModel(
    savedStateHandle: SavedStateHandle,
    private val patients: PatientRepositoryImpl,
    private val professionals: SyvaZaRemoteSource,
    private val expertises: SydaFenManager,
    private val languages: LanguageManager,
    private val createWelraNorUseCase: CreateWelraNorUseCase,
    private val hasEmailVerifiedUseCase: HasEmailVerifiedUseCase,
    private val serviceProvider: ServiceProviderImpl,
) : BaseViewModel() {

    /**
     * A missing route argument makes the non-null assertion throw at construction, before any
     * state exists.
     */
    private val professionalId: Long = savedStateHandle.get<Long>("professionalId")!!
    private val workplaceId: Long = savedStateHandle.get<Long>("workplaceId")!!
    private val durationInMinutes: Int = savedStateHandle.get<Int>("durationInMinutes")!!

    /** The slot's instant, as the device's wall-clock time (the request names the device's zone). */
    private val dateTime: LocalDateTime = LocalDateTime.ofInstant(
        Instant.ofEpochMilli(savedStateHandle.get<Long>("dateTimeInUtcMillis")!!), ZoneId.systemDefault()
    )

    /**
     * Until init finishes, the screen shows a professional with an empty name and the default
     * avatar icon, no reasons or languages, and every event already consumed.
     */
    val uiState = MutableStateFlow(
        ScheduleAppointmentConfirmationUiState(
            isStarting = true,
            isLoadingSubmission = false,
            appointmentDetailsUiState = AppointmentDetailsUiState(
                ProfessionalDetailsUiState("", AvatarImage.IconResource(R.drawable.fb_avatar_professional)),
                emptyList()
            ),
            reasons = emptyList(),
            selectedReason = null,
            languages = emptyList(),
            selectedLanguage = null,
            message = Message(),
            processNavigationEvent = ConsumedEvent(),
            processErrorEvent = ConsumedEvent(),
            processToastEvent = ConsumedEvent(),
            processReloadDashboardContentEvent = Event.Consumed
        )
    )
    /**
     * This returns the same MutableStateFlow, not a read-only view, so writes through either name
     * change one shared state.
     */
    val uiStateFlow: MutableStateFlow<ScheduleAppointmentConfirmationUiState> get() = uiState

    /**
     * Both the init and submit coroutines report here. Resetting isLoadingSubmission matters
     * because submit refuses to run while that flag is true, so a failed submission would
     * otherwise block every later one.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        uiState.update {
            it.copy(
                isStarting = false,
                isLoadingSubmission = false,
                processErrorEvent = TriggeredEvent(ScheduleAppointmentError(throwable))
            )
        }
    }

    init {
        viewModelScope.launch(serviceProvider.getSecondary() + errorHandler) {
            val patient = patients.fetchPatient().awaitSingle()
            // The patient's recordId, read as a Long, is sent together with professionalId to look
            // up the professional.
            val professional = professionals.getSyvaZa(patient.recordId.toLong(), professionalId)
            val reasons = expertises.getFieldsOfExpertiseLocal().map { ReasonUiState(it.id, it.name) }
            // A language with a null languageCode uses its codename in its place.
            val spoken = languages.getAvailableLanguagesLocal()
                .map { LanguageUiState(it.id, it.languageCode ?: it.codename, it.name) }
            // The end time is the start plus the duration: a 10:00 slot lasting 45 minutes ends at
            // 10:45 and shows as a range in the locale's short time format.
            val end = dateTime.plusMinutes(durationInMinutes.toLong())
            val time = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
            uiState.update {
                // A professional with no avatarUrl keeps the default icon resource.
                it.copy(
                    isStarting = false,
                    appointmentDetailsUiState = AppointmentDetailsUiState(
                        ProfessionalDetailsUiState(
                            professional.name,
                            professional.avatarUrl?.let { url -> AvatarImage.AvatarUri(url, null, null) }
                                ?: AvatarImage.IconResource(R.drawable.fb_avatar_professional)
                        ),
                        listOf(
                            AppointmentDetailUiState(
                                R.string.date_title, R.drawable.ic_date,
                                StringUiText(dateTime.toLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)))
                            ),
                            AppointmentDetailUiState(
                                R.string.time_title, R.drawable.ic_clock_v2,
                                StringUiText(dateTime.format(time) + " - " + end.format(time))
                            )
                        )
                    ),
                    reasons = reasons,
                    languages = spoken
                )
            }
        }
    }

    fun onIntent(event: ScreenEvent) {
        // A selection event carries an id that is looked up among the loaded items. An id not in
        // the list sets the selection to null, which clears any earlier choice.
        when (event) {
            is ScreenEvent.MessageChangeEvent -> uiState.update { it.copy(message = Message(event.message)) }
            is ScreenEvent.ReasonSelectedEvent ->
                uiState.update { state -> state.copy(selectedReason = state.reasons.firstOrNull { it.id == event.id }) }
            is ScreenEvent.LanguageSelectedEvent ->
                uiState.update { state -> state.copy(selectedLanguage = state.languages.firstOrNull { it.id == event.id }) }
            ScreenEvent.NavigateUpEvent ->
                uiState.update { it.copy(processNavigationEvent = TriggeredEvent(ScheduleAppointmentEvent.NavigateUp())) }
            ScreenEvent.SubmitEvent -> submit()
            // These two events cause no change on this screen.
            ScreenEvent.BecameMemberEvent, ScreenEvent.ReplaceAppointmentEvent -> Unit
        }
    }

    /** Reason and language are required; the message goes out as the request's observations. */
    private fun submit() {
        // All of the guards below read this one snapshot of the state.
        val state = uiState.value
        // With no reason or language chosen, submit returns quietly and shows no error.
        val reason = state.selectedReason ?: return
        val language = state.selectedLanguage ?: return
        // A second submit while one is still running is ignored.
        if (state.isLoadingSubmission) return
        uiState.update { it.copy(isLoadingSubmission = true) }
        // A blank message, such as one made only of spaces, becomes null. The use case then
        // receives an empty string, and navigation receives null.
        val observations = state.message.textFieldValue.text.takeIf { it.isNotBlank() }
        viewModelScope.launch(serviceProvider.getSecondary() + errorHandler) {
            createWelraNorUseCase(workplaceId, dateTime, language.id, observations.orEmpty(), professionalId, reason.id)
            // URL-encoding turns spaces into "+", so "after work" becomes "after+work" before it
            // travels as a route argument.
            val encoded = observations?.let { URLEncoder.encode(it, StandardCharsets.UTF_8.toString()) }
            // The verification check runs only after the request has been created. Both outcomes
            // carry the same slot, reason, language and encoded message to the next screen.
            val next: ScheduleAppointmentEvent = if (hasEmailVerifiedUseCase()) {
                ScheduleAppointmentEvent.ElleRix(professionalId, dateTime, durationInMinutes, reason.id, language.id, encoded)
            } else {
                ScheduleAppointmentEvent.ConfirmEmail(professionalId, dateTime, durationInMinutes, reason.id, language.id, encoded)
            }
            // The loading flag is cleared here only on success. A failure clears it through
            // errorHandler instead.
            uiState.update {
                it.copy(
                    isLoadingSubmission = false,
                    processNavigationEvent = TriggeredEvent(next)
                )
            }
        }
    }
}
