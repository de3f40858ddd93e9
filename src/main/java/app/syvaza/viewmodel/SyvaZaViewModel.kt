package app.syvaza.viewmodel

import alrevio.SyvaZaState
import analytics.events.VisitProfessionalProfile
import analytics.events2.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.events.UiEvent
import app.patient2.PatientDataSource
import app.professionals.sync.TrySyncAvailableLanguagesWithCache
import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import app.util.time.CanScheduleAppointment
import app.util.time.GetProfessionalScheduleSlotsUseCase
import app.util.time.ScheduleSource
import app.util.time.SyncSyvaZaUseCase
import dateformat.DateLabelFormatter
import formatting.DateFormatter
import formatting.TimeFormatter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import language.manager.LanguageManager
import professional.info.data.SyvaZaLocalSource
import professional.info.data.SyvaZaRemoteSource
import professional.model.ProfessionalReviews
import schedule.action.CalendarAction
import weekday.WeekdayFormatter

/**
 * The professional's profile (SyvaZaFragment), opened from the search with the graph's arguments
 * professional_id, professional_position and source: the stored profile (synced first when its cache has
 * expired), the languages spoken, the reviews three at a time, the free slots of three days at a time (a slot
 * opens the booking's confirmation), and the visit event.
 */
class SyvaZaViewModel(
    savedStateHandle: SavedStateHandle,
    internal val patientRepository: PatientDataSource,
    private val localSource: SyvaZaLocalSource,
    private val remoteSource: SyvaZaRemoteSource,
    private val syncSyvaZa: SyncSyvaZaUseCase,
    private val trySyncAvailableLanguages: TrySyncAvailableLanguagesWithCache,
    private val languageManager: LanguageManager,
    internal val analytics: AnalyticsTracker,
    private val dateFormatter: DateFormatter,
    private val canSchedule: CanScheduleAppointment,
    internal val weekNavigator: GetProfessionalScheduleSlotsUseCase,
    internal val weekdayFormatter: WeekdayFormatter,
    internal val dayLabelFormatter: DateLabelFormatter,
    internal val timeFormatter: TimeFormatter,
) : BaseViewModel() {

    internal val professionalId: Long = savedStateHandle.get<Long>("professional_id")!!
    /** -1 stands for no position. */
    private val professionalPosition: Int? = savedStateHandle.get<Int>("professional_position")?.takeIf { it != -1 }
    private val source: String? = savedStateHandle.get<String>("source")

    internal val stateFlow = MutableStateFlow(SyvaZaState())
    val state: StateFlow<SyvaZaState> = stateFlow.asStateFlow()

    /** Set by the screen on each resume: the visit is tracked once the profile is loaded. */
    var pendingSave = false
    internal var isFirstLoad = true
    internal var informationLoaded = false
    internal var hasChanges = false
    internal var hasMorePages = false

    /** The days shown (three, from today on) and the first day with a free slot after them. */
    internal var startDate: LocalDate = LocalDate.now()
    internal var endDate: LocalDate = startDate.plusDays(SCHEDULE_DAYS - 1)
    internal var nextAvailableDate: LocalDate? = null
    private var scheduleJob: Job? = null

    init {
        loadInformation(false)
        // The first days shown move on to the first day with a free slot.
        loadSchedule(startDate, ScheduleSource.CURRENT, isRefresh = false, requireSlots = true)
    }

    fun onAction(action: CalendarAction) {
        when (action) {
            CalendarAction.OnNextDayClick -> loadSchedule(startDate.plusDays(1), ScheduleSource.NEXT, false, false)
            // Not before today.
            CalendarAction.OnPreviousDayClick ->
                if (startDate.isAfter(LocalDate.now())) loadSchedule(startDate.minusDays(1), ScheduleSource.PREVIOUS, false, false)
            CalendarAction.OnJumpToNextAvailableDate ->
                nextAvailableDate?.let { loadSchedule(it, ScheduleSource.NEXT, false, false) }
            CalendarAction.PullToRefresh -> {
                stateFlow.update { it.copy(sections = it.sections.copy(isRefreshing = true)) }
                loadInformation(true)
                loadSchedule(startDate, ScheduleSource.CURRENT, isRefresh = true, requireSlots = false)
            }
            CalendarAction.OnRetryAvailableSchedules -> loadSchedule(startDate, ScheduleSource.CURRENT, true, false)
            CalendarAction.OnLoadComments -> loadComments()
            is CalendarAction.OnScheduleAppointment ->
                viewModelScope.launch(CoroutineErrorHandler(this)) { ScheduleAppointmentCoroutine(this@SyvaZaViewModel, action)() }
            CalendarAction.OnBecomeMember ->
                viewModelScope.launch(CoroutineErrorHandler(this)) { OpenManageSubscriptionCoroutine(this@SyvaZaViewModel)() }
            is CalendarAction.OnSocialMediaClick -> openSocialMedia(action.url)
            is CalendarAction.OnExpandableCardClick -> Unit
        }
    }

    /** Three days from [from]; a load still running is cancelled, so only the latest range is shown. */
    private fun loadSchedule(from: LocalDate, source: ScheduleSource, isRefresh: Boolean, requireSlots: Boolean) {
        scheduleJob?.cancel()
        val start = Ref.ObjectRef<LocalDate>().apply { element = from }
        val end = Ref.ObjectRef<LocalDate>().apply { element = from.plusDays(SCHEDULE_DAYS - 1) }
        val startedAt = System.currentTimeMillis()
        scheduleJob = viewModelScope.launch(CoroutineErrorHandler(this)) {
            LoadNextScheduleCoroutine(this@SyvaZaViewModel, start, end, source, isRefresh, requireSlots, startedAt)(this)
        }
    }

    internal suspend fun canScheduleAppointment(): Boolean = canSchedule()

    internal fun setLoading2(isRefreshing: Boolean) {
        stateFlow.update { it.copy(sections = it.sections.copy(isRefreshing = isRefreshing)) }
    }

    /** A date as the analytics events carry it (dd-MM-yyyy). */
    internal fun formatDate(date: LocalDate): String = date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))

    /** The profile, then its languages and first page of reviews; a refresh syncs the profile whatever its age. */
    fun loadInformation(forceRefresh: Boolean) {
        viewModelScope.launch(NetworkExceptionHandler(this)) {
            if (forceRefresh || localSource.hasCacheExpired(professionalId)) {
                syncSyvaZa(professionalId)
            }
            val professional = localSource.getSyvaZa(professionalId)
                ?: throw NoSuchElementException("No stored profile of professional $professionalId")
            stateFlow.update {
                it.copy(
                    professional = professional,
                    errorState = it.errorState.copy(isLoading = false, typeError = null),
                    comments = SyvaZaState.CommentsState(
                        SyvaZaState.CommentsState.Section(emptyList(), SyvaZaState.CommentsState.Section.ButtonState.Hidden)
                    ),
                )
            }
            informationLoaded = true
            trackProfessionalInfo()
            TrySyncLanguagesCoroutine(this@SyvaZaViewModel).trySyncAvailableProfessionalLanguages()
            loadComments()
        }
    }

    /** Syncs the languages professionals may speak (a failure keeps the stored ones) and names the profile's. */
    internal suspend fun trySyncAvailableProfessionalLanguages(forceRefresh: Boolean) {
        if (forceRefresh || state.value.languages.isEmpty()) {
            try {
                trySyncAvailableLanguages()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                logUnexpectedError(e)
            }
        }
        val names = languageManager.getAvailableLanguagesLocal().associate { it.id to it.name }
        stateFlow.update { current ->
            current.copy(languages = current.professional?.spokenLanguageIds.orEmpty().mapNotNull { names[it] })
        }
    }

    /** The next page of reviews, after those shown. */
    fun loadComments() {
        viewModelScope.launch(CommentsExceptionHandler(this)) {
            loadNextReviewComments(this@SyvaZaViewModel)
        }
    }

    /** Fetches the page that follows loadedCount reviews (three a page) and records whether more remain. */
    internal suspend fun loadMoreAndUpdateCache(patientId: Long, professionalId: Long, loadedCount: Int): ProfessionalReviews {
        val page = loadedCount / REVIEWS_PAGE_SIZE + 1
        val reviews = remoteSource.getProfessionalReviews(patientId, professionalId, page, REVIEWS_PAGE_SIZE)
        // meta.count is the number of all the professional's reviews.
        hasMorePages = reviews.meta.page * reviews.meta.limit < reviews.meta.count
        return reviews
    }

    internal fun mapDay(review: ProfessionalReviews.TeldeTec) = SyvaZaState.CommentsState.Section.Comment(
        review.patientName,
        review.rating,
        review.ratingLimit,
        review.comment.trim(),
        dateFormatter.formatDate(review.date),
        review.avatarUrl,
    )

    fun openSocialMedia(url: String) {
        stateFlow.update { it.copy(event = TriggeredEvent(UiEvent.SocialMedia(url))) }
    }

    /** Sends the profile visit once per pending request, when the profile is loaded. */
    fun trackProfessionalInfo() {
        if (!pendingSave) return
        val professional = state.value.professional ?: return
        analytics.track(
            VisitProfessionalProfile(
                professionalId,
                professional.name,
                professional.rating,
                professionalPosition,
                source,
                professional.socials.map { it.type.code },
            )
        )
        pendingSave = false
    }

    private companion object {
        const val REVIEWS_PAGE_SIZE = 3
        const val SCHEDULE_DAYS = 3L
    }
}
