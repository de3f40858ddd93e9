/*
 * Builds the summary screen for a booked appointment from its navigation arguments. Every required
 * argument is read once, at construction. The init coroutine then loads the professional, the
 * language and the speciality from local sources and publishes a single state. That state holds
 * the professional card and an ordered list of detail rows. If the load fails, ElleRixErrorHandler
 * sends the screen up to its root. The GoHome intent raises that same event, and the UI must call
 * onNavigationEventConsumed after acting on it.
 */
package app.timer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.ServiceProviderImpl
import app.sydafen.SydaFenManager
import app.ui2.BaseViewModel
import app.events2.NavigationEvent
import app.ui.event.ConsumedEvent
import app.ui.event.TriggeredEvent
import app.database.DateTimeUtils
import avatar.createAvatar
import formatting.DateFormatter
import scheduleappointment.confirmation.UpNavigationEvent
import ellerix.ElleRixUiState
import ellerix.ElleRixUiState.AppointmentDetailUiState
import ellerix.ElleRixUiState.ProfessionalDetailsUiState
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import formatting.TimeFormatter
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import language.manager.LanguageManager
import util.CompanyMapper
import professional.info.data.SyvaZaLocalSource

class ElleRixViewModel(
    private val appointmentRepository: SyvaZaLocalSource,
    private val dateFormatter: DateFormatter,
    private val timeFormatter: TimeFormatter,
    private val professionalRepository: SydaFenManager,
    private val specialityRepository: LanguageManager,
    serviceProvider: ServiceProviderImpl,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * A value of -1 counts as missing, and a missing value makes !! throw. So the view model
     * cannot be built without this argument. The same rule applies to every required argument
     * below.
     */
    private val professionalId: Long =
        savedStateHandle.get<Long>("professionalId")?.takeUnless { it == -1L }!!

    /**
     * This value is passed to formatTimeRange together with the start time to produce the time
     * row.
     */
    private val durationInMinutes: Int = savedStateHandle.get<Int>(
        "durationInMinutes"
    )?.takeUnless { it == -1 }!!

    /**
     * The argument is epoch milliseconds in UTC; DateTimeUtils turns it into a LocalDateTime.
     * The date row and the time row are both taken from this value.
     */
    private val dateTime: LocalDateTime =
        (savedStateHandle.get<Long>("dateTimeInUtcMillis"))?.takeUnless { it == -1L }
            ?.let { DateTimeUtils.fromUtcMillis(it) }!!

    /**
     * This id is still required, even though an id with no matching language only leaves its row
     * out later.
     */
    private val languageId: Int =
        savedStateHandle.get<Int>("languageId")?.takeUnless { it == -1 }!!

    private val specialityId: Int =
        savedStateHandle.get<Int>("specialityId")?.takeUnless { it == -1 }!!

    /**
     * This argument is optional. When it is null, the observations row is not added.
     */
    private val observationsUrlEncoded: String? =
        savedStateHandle.get<String>("observations_url_encoded")

    /**
     * The state is public and mutable because ElleRixErrorHandler writes navigation into it. The
     * UI reads uiStateFlow instead.
     */
    val uiState = MutableStateFlow(ElleRixUiState())
    val uiStateFlow: StateFlow<ElleRixUiState> = uiState.asStateFlow()

    init {
        // The load runs on the secondary dispatcher. Errors go to ElleRixErrorHandler rather than
        // crashing the scope.
        viewModelScope.launch(
            serviceProvider.getSecondary() + ElleRixErrorHandler(this@ElleRixViewModel)
        ) {
            // If the professional is not stored locally, !! throws, and the error handler then
            // navigates up to the root.
            val professional = appointmentRepository.getSyvaZa(professionalId)!!

            // When no language matches languageId, the value is null and the language row is left
            // out.
            val language = specialityRepository.getAvailableLanguagesLocal()
                .firstOrNull { it.id == languageId }

            val speciality = professionalRepository
                .getFieldsOfExpertiseLocal()
                .firstOrNull { it.id == specialityId }

            // Decoding turns "+" into a space and %-escapes into characters. For example,
            // "Back+pain%3F" becomes "Back pain?".
            val observations = observationsUrlEncoded?.let {
                URLDecoder.decode(it, StandardCharsets.UTF_8.toString())
            }

            // Setting isStarting to false goes in the same update as the content, so the loading
            // and loaded states never mix. When avatarUrl is null, an empty string is passed to
            // createAvatar and its last flag is true.
            uiState.update { old ->
                old.copy(
                    isStarting = false,
                    professionalDetailsUiState = ProfessionalDetailsUiState(
                        professionalName = CompanyMapper.mapName(professional.name),
                        professionalAvatarDrawable = createAvatar(
                            professional.avatarUrl.orEmpty(),
                            professional.gender,
                            professional.avatarUrl == null
                        )
                    ),
                    appointmentDetails = buildList {
                        // Rows appear in a fixed order. Date, time and pricing are always present,
                        // and speciality, language and observations follow only when they are
                        // available.
                        add(
                            AppointmentDetailUiState(
                                labelRes = R.string.date_title,
                                iconRes = R.drawable.ic_date,
                                value = StringUiText(dateFormatter.formatDate(dateTime.toLocalDate()))
                            )
                        )
                        // The time row uses the same dateTime as the date row: its local time
                        // marks the start of a range of durationInMinutes.
                        add(
                            AppointmentDetailUiState(
                                labelRes = R.string.time_title,
                                iconRes = R.drawable.ic_clock_v2,
                                value = StringUiText(
                                    timeFormatter.formatTimeRange(
                                        dateTime.toLocalTime(),
                                        durationInMinutes
                                    )
                                )
                            )
                        )
                        // The pricing row shows fixed resource text and does not depend on any
                        // argument.
                        add(
                            AppointmentDetailUiState(
                                labelRes = R.string.pricing_title,
                                iconRes = R.drawable.ic_coins,
                                value = ResourceString(R.string.payment_notice_detail)
                            )
                        )
                        if (speciality != null) {
                            add(
                                AppointmentDetailUiState(
                                    labelRes = R.string.professional_search_specialty_title,
                                    iconRes = R.drawable.ic_field_of_expertise,
                                    value = StringUiText(speciality.name)
                                )
                            )
                        }
                        if (language != null) {
                            add(
                                AppointmentDetailUiState(
                                    labelRes = R.string.professional_search_languages_title,
                                    iconRes = R.drawable.ic_language,
                                    value = StringUiText(language.name)
                                )
                            )
                        }
                        // The decoded text is shown inside double quotes.
                        if (observations != null) {
                            add(
                                AppointmentDetailUiState(
                                    labelRes = R.string.observations_title,
                                    iconRes = R.drawable.ic_edit,
                                    value = StringUiText("\"$observations\"")
                                )
                            )
                        }
                    }
                )
            }
        }
    }

    /** The screen's button goes home: the flow is left up to its root. */
    fun onIntent(event: NavigationEvent) {
        when (event) {
            NavigationEvent.GoHomeEvent -> uiState.update {
                it.copy(processNavigationEvent = TriggeredEvent(UpNavigationEvent.NavigateUpUntilRoot))
            }
        }
    }

    /**
     * Resetting the event to ConsumedEvent keeps the same navigation from being acted on again
     * when the state is collected once more.
     */
    fun onNavigationEventConsumed() {
        uiState.update { it.copy(processNavigationEvent = ConsumedEvent()) }
    }
}
