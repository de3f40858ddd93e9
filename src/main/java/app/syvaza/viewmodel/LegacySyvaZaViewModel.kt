/*
 * Drives a professional's profile screen: its header, about section, languages, reviews and a
 * three-day availability strip. The init block builds the strip from yesterday to tomorrow, then
 * starts two independent coroutines. loadInformation syncs the profile when forced or when the
 * cache has expired, refreshes the language map, reads the profile and the first page of reviews,
 * and publishes everything into state. Its failures become error events, and some also ask the
 * screen to navigate up. loadSchedule hands the date range to weekNavigator and keeps a single
 * loadJob, cancelling any earlier load. The profile-visit analytics event waits on pendingSave
 * together with loaded information, so it is sent at most once.
 */
package app.syvaza.viewmodel

import analytics.events.ClickCalendarDateEvent
import analytics.events.VisitProfessionalProfile
import analytics.events2.AnalyticsTracker
import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.ServiceProvider
import language.manager.LanguageManager
import app.patient2.PatientDataSource
import professional.info.data.SyvaZaLocalSource
import app.professional.info.data.ProfessionalReviewsRepository
import professional.model.ProfessionalReviews
import app.professional.ui.professionalAvatar
import app.syvaza.event.ErrorEvent
import app.events.UiEvent
import app.syvaza.state.LanguagesSection
import alrevio.SyvaZaState
import alrevio.SyvaZaState.About
import alrevio.SyvaZaState.Header
import alrevio.SyvaZaState.Reviews
import alrevio.SyvaZaState.ScheduleSection
import alrevio.SyvaZaState.ScheduleSection.WeekSection
import alrevio.SyvaZaState.ScheduleSection.WeekSection.WeekDay
import app.professionals.sync.TrySyncAvailableLanguagesWithCache
import app.schedule.GenerateAvailabilitySchedule
import app.ui.avatar.avatarFromUrl
import app.ui.calendar.MonthFormatter
import app.ui.event.Consumed
import app.ui.event.Triggered
import app.ui.format.RelativeDateFormatter
import app.ui.image.Avatar
import app.ui.resources.StringProvider
import app.ui2.BaseViewModel
import app.util.date.DateFormatter
import app.util.date.toShortNameRes
import app.util.text.toDisplayName
import app.util.text.toFirstName
import app.util.time.CanScheduleAppointmentUseCase
import app.util.time.SyncSyvaZaUseCase
import app.util.time.WeekNavigator
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import java.time.LocalDate
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * ViewModel for the professional information screen.
 * Manages professional details, reviews, and scheduling information.
 *
 * Another version's view model, moved aside from SyvaZaViewModel.kt: it reads a profile model that the
 * program's SyvaZa lacks (languages, services, rating categories), and stays out of the build.
 */
internal class LegacySyvaZaViewModel(
  private val professionalRepository: SyvaZaLocalSource,
  private val weekNavigator: WeekNavigator,
  private val reviewsRepository: ProfessionalReviewsRepository,
  private val canScheduleUseCase: CanScheduleAppointmentUseCase,
  private val languageManager: LanguageManager,
  private val patientDataSource: PatientDataSource,
  private val trySyncAvailableLanguagesWithCache: TrySyncAvailableLanguagesWithCache,
  private val syncUseCase: SyncSyvaZaUseCase,
  private val mivemexAnalytics: AnalyticsTracker,
  private val generateSchedule: GenerateAvailabilitySchedule,
  private val dateFormatter: DateFormatter,
  private val relativeDateFormatter: RelativeDateFormatter,
  private val monthFormatter: MonthFormatter,
  private val stringProvider: StringProvider,
  private val dispatchers: ServiceProvider,
  savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

  // Jobs for coroutines
  private var loadJob: Job? = null

  /** Available languages keyed by language id. */
  private var pageMap: Map<Int, LanguagesSection.Language>? = null

  // Data tracking flags
  private var informationLoaded = false
  private var hasChanges = false
  /**
   * Set only at the end of init and cleared only after the visit event is sent, so the event fires
   * at most once for each view model.
   */
  private var pendingSave = false
  private var selectedDate: LocalDate? = null
  /**
   * Reset to false before each first-page load, written by loadMoreAndUpdateCache and read right
   * after it to choose between End and LoadMore.
   */
  private var reviewsFullyLoaded = false

  /**
   * A missing argument, or one equal to -1, reaches the !! operator as null, and creating the view
   * model throws NullPointerException.
   */
  private val professionalId: Long =
    savedStateHandle.get<Long>("professional_id")?.takeIf { it != -1L }!!
  /**
   * -1 is treated the same as a missing position, giving null, which the visit event then carries.
   */
  private val professionalPosition: Int? =
    savedStateHandle.get<Int>("professional_position")?.takeIf { it != -1 }
  private val source: String? = savedStateHandle.get<String>("source")

  private val state = MutableStateFlow(SyvaZaState())
  /**
   * A read-only view of state. Only this class writes to the state, through update.
   */
  val uiState: StateFlow<SyvaZaState> = state.asStateFlow()

  /**
   * Cleared only when the initial schedule load completes.
   */
  private var isFirstLoad = true

  // Week schedule navigation state
  private var startDate = LocalDate.now().minusDays(1) // Start showing from yesterday
  /**
   * Together with startDate this spans three days. loadSchedule writes both back only after
   * weekNavigator.load returns, so a cancelled or failed load keeps the last loaded range.
   */
  private var endDate = LocalDate.now().plusDays(1) // Show until tomorrow

  // Week navigation tracking
  private var navigationDirection: WeekNavigator.Direction = WeekNavigator.Direction.NONE

  /**
   * The schedule section is built before any load starts, because setLoading copies sectionsState
   * and needs it in place.
   */
  init {
    // Create week days for display
    val firstDay = startDate
    // Offsets 0 to 2 from yesterday give yesterday, today and tomorrow. isBefore marks only
    // yesterday as unavailable; for example, on a Wednesday the strip shows Tuesday as
    // unavailable, then Wednesday and Thursday.
    val weekDays =
      (0L..2L)
        .map { offset -> firstDay.plusDays(offset) }
        .map { date ->
          WeekDay(
            date = date,
            label = stringProvider.getString(date.dayOfWeek.toShortNameRes()),
            dayNumber = date.dayOfMonth.toString(),
            isAvailable = !date.isBefore(LocalDate.now()))
        }
    // The month label uses the middle day: index 3 / 2 = 1, which is today.
    state.update {
      it.copy(
        sectionsState =
          ScheduleSection(
            week =
              WeekSection(
                dayLabel = monthFormatter.format(weekDays[weekDays.size / 2].date),
                days = weekDays,
              ),
            slots = ScheduleSection.Slots.Loading,
            transition = ScheduleSection.Transition.None,
          ),
      )
    }

    // Not forced, so the profile is synced only if its cache has expired.
    loadInformation(false)
    loadSchedule(
      startDate = startDate,
      endDate = endDate,
      direction = WeekNavigator.Direction.NONE,
      isInitialLoad = true,
    )
    // Set after both loads have been launched. If loadInformation has not finished yet, about is
    // still null and the call below leaves the flag set for the call at the end of
    // loadInformation. If it has finished, this call sends the event. Either way it is sent once.
    pendingSave = true
    trackProfessionalInfo()
  }

  override fun onCleared() {
    // Stops a schedule load still running; coroutines launched in viewModelScope end with the
    // scope.
    loadJob?.cancel()
    super.onCleared()
  }

  private fun toReviewItem(review: ProfessionalReviews.Review): Reviews.ReviewList.Item {
    val authorName = review.authorName.toDisplayName()
    // Comments are trimmed. A review without a photo URL gets a placeholder avatar chosen by the
    // reviewer's gender.
    val comment = review.comment.trim()
    val date = review.date
    val formattedDate = dateFormatter.format(date)
    val relativeDate = relativeDateFormatter.format(date)
    val gender = review.gender
    val photoUrl = review.photoUrl
    val avatar =
      if (photoUrl != null) avatarFromUrl(photoUrl, gender, false)
      else Avatar.Placeholder(gender.avatarPlaceholderRes())
    return Reviews.ReviewList.Item(
      authorName,
      review.score,
      review.title,
      comment,
      formattedDate,
      relativeDate,
      avatar,
    )
  }

  /**
   * Fetches the available languages into [pageMap]. Reloads only when forced or when nothing has
   * been cached yet.
   */
  private suspend fun cacheTags(forceRefresh: Boolean) {
    // Without a forced refresh, a map that is already filled is reused and no sync happens.
    if (!forceRefresh && pageMap != null) return
    try {
      trySyncAvailableLanguagesWithCache()
    } catch (e: Exception) {
      logUnexpectedError(e)
      // Catching Exception also catches cancellation, so ensureActive rethrows when the coroutine
      // was cancelled. Any other failure is logged, and the language list is then read from local
      // storage.
      coroutineContext.ensureActive()
    }
    // Entries without a language code are dropped and codes are uppercased; for example, id 7 with
    // code pt maps to a Language with code PT. If an id repeats, the later entry wins.
    pageMap =
      languageManager
        .getAvailableLanguagesLocal()
        .mapNotNull { entry ->
          entry.languageCode?.let { code ->
            entry.id to LanguagesSection.Language(entry.name, code.uppercase())
          }
        }
        .associate { it }
  }

  /** Advances or rewinds a date by one day based on chevron direction. */
  private fun shiftDate(date: LocalDate, direction: WeekNavigator.Direction): LocalDate =
    when (direction) {
      WeekNavigator.Direction.NEXT -> date.plusDays(1)
      WeekNavigator.Direction.PREVIOUS -> date.minusDays(1)
      WeekNavigator.Direction.NONE -> date
    }

  /** Loads the schedule for the given range, cancelling a load still in progress. */
  private fun loadSchedule(
    startDate: LocalDate,
    endDate: LocalDate,
    direction: WeekNavigator.Direction,
    forceReload: Boolean = false,
    isInitialLoad: Boolean = false,
  ) {
    val currentStartDate = startDate
    val currentEndDate = endDate
    val loadStartTime = System.currentTimeMillis()
    // Recorded at once, before the load runs, so it reflects the latest request even if that
    // request is later cancelled.
    navigationDirection = direction
    setLoading(true)

    // Only real failures are logged and clear the spinner. A cancelled load leaves it on, because
    // the load that replaced it has already set it.
    val handler = CoroutineExceptionHandler { _, exception ->
      if (exception !is CancellationException) {
        logUnexpectedError(exception)
        setLoading(false)
      }
    }

    // Only the newest range may finish and write startDate and endDate.
    if (loadJob?.isActive == true) {
      loadJob?.cancel()
    }
    loadJob =
      viewModelScope.launch(dispatchers.getPrimary() + handler) {
        weekNavigator.load(professionalId, currentStartDate, currentEndDate, direction, forceReload)
        // Written only after the navigator's load returns, so these fields hold the last range
        // that finished loading.
        this@LegacySyvaZaViewModel.startDate = currentStartDate
        this@LegacySyvaZaViewModel.endDate = currentEndDate
        if (isInitialLoad) {
          isFirstLoad = false
        }
        setLoading(false)
      }
  }

  /** Converts date to the dd-MM-yyyy format. */
  @SuppressLint("NewApi", "desugaring solves it")
  private fun formatDate(date: LocalDate): String =
    date.format(
      DateTimeFormatterBuilder()
        .appendValue(ChronoField.DAY_OF_MONTH, 2)
        .appendLiteral('-')
        .appendValue(ChronoField.MONTH_OF_YEAR, 2)
        .appendLiteral('-')
        .appendValue(ChronoField.YEAR, 4)
        .toFormatter(Locale.ROOT))

  /**
   * Loads the professional information, languages and first page of reviews. On a failure when
   * the cache had expired and no refresh was forced, the screen is asked to navigate up.
   */
  fun loadInformation(forceRefresh: Boolean) {
    // Starts as true, so a failure before hasCacheExpired returns counts as an expired cache.
    var cacheExpired = true
    val handler = CoroutineExceptionHandler { _, exception ->
      // Cancellation is an expected side effect of coroutine cancellation
      if (exception !is CancellationException) {
        logUnexpectedError(exception)
        state.update {
          it.copy(
            isLoading = false,
            isRefreshing = false,
            error = Triggered(ErrorEvent(exception)),
            event =
              if (!forceRefresh && cacheExpired) {
                // Navigating up is requested only when the call was not forced and the cache was
                // expired. For example, a failed pull-to-refresh (forced) shows the error and
                // keeps the screen, while a failed first load with an expired cache leaves it.
                Triggered(UiEvent.NavigateUp)
              } else Consumed(),
          )
        }
      }
    }

    // The job is not stored, so a new call does not cancel an earlier one, and two loads can run
    // at once.
    viewModelScope.launch(dispatchers.getPrimary() + handler) {
      cacheExpired = professionalRepository.hasCacheExpired(professionalId)
      if (forceRefresh || cacheExpired) {
        syncUseCase(professionalId)
      }
      // Runs after any sync; a forced call also refetches the languages.
      cacheTags(forceRefresh)

      val information = professionalRepository.getSyvaZa(professionalId)
      // With no stored profile, the screen always navigates up, forced or not, and the error
      // carries no cause.
      if (information == null) {
        // If we never had any data, there's nothing to show
        state.update {
          it.copy(
            isLoading = false,
            isRefreshing = false,
            error = Triggered(ErrorEvent(null)),
            event = Triggered(UiEvent.NavigateUp),
          )
        }
        return@launch
      }

      // The second language comes first, and only when both its code and its name are non-blank.
      // The primary language is always added last, so the list holds one or two entries.
      val mainLanguages = buildList {
        val secondLanguageCode = information.secondLanguageCode
        if (!secondLanguageCode.isNullOrBlank()) {
          val secondLanguageName = information.secondLanguageName
          if (!secondLanguageName.isNullOrBlank()) {
            add(LanguagesSection.Language(secondLanguageName, secondLanguageCode))
          }
        }
        add(LanguagesSection.Language(information.languageName, information.languageCode))
      }
      // Ids missing from pageMap are dropped, and when pageMap is null every id is dropped.
      val otherLanguages = information.languageIds.mapNotNull { id -> pageMap?.get(id) }

      // Null when the profile has no rating categories, which removes the summary.
      val ratingSummary =
        if (information.ratingCategories.isNotEmpty()) {
          Reviews.RatingSummary(
            information.ratingCategories.map { category ->
              Reviews.RatingSummary.Category(category.name, category.average, category.count)
            })
        } else null

      val reviewList =
        try {
          reviewsFullyLoaded = false
          val patientId = patientDataSource.getPatientId().await()
          val professionalReviews = loadMoreAndUpdateCache(patientId, professionalId, 0)
          // A total of 0 means there are no reviews, so no list is shown.
          if (professionalReviews.pagination.total == 0) {
            null
          } else {
            Reviews.ReviewList(
              professionalReviews.reviews.map { toReviewItem(it) },
              if (reviewsFullyLoaded) Reviews.ReviewList.LoadState.End
              else Reviews.ReviewList.LoadState.LoadMore,
            )
          }
        } catch (e: Throwable) {
          logUnexpectedError(e)
          // The catch takes any Throwable, so cancellation is rethrown here. Any other failure
          // shows an empty list in the Error state.
          ensureActive()
          Reviews.ReviewList(emptyList(), Reviews.ReviewList.LoadState.Error)
        }

      // The reviews section is dropped only when there is neither a summary nor a list.
      val reviews =
        if (ratingSummary != null || reviewList != null) Reviews(ratingSummary, reviewList)
        else null

      state.update { current ->
        val name = information.name.toDisplayName()
        val avatar = professionalAvatar(information.photoUrl, information.gender)
        val expertiseAreas =
          information.expertiseAreas.map { Header.ExpertiseArea(it.area, it.label) }
        val header =
          Header(name, information.rating, information.reviewCount, avatar, expertiseAreas)
        val firstName = information.name.toFirstName()
        // At most the first five services are shown.
        val services = information.services.take(5)
        val languages = LanguagesSection(mainLanguages, otherLanguages)
        current.copy(
          isLoading = false,
          isRefreshing = false,
          header = header,
          about = About(information.description, firstName, services, languages),
          reviews = reviews,
        )
      }
      informationLoaded = true
      // Information is now in state, so a visit event still pending can be sent.
      trackProfessionalInfo()
    }
  }

  /** Loads the next page of reviews (three per page) and records whether all were loaded. */
  suspend fun loadMoreAndUpdateCache(
    patientId: Long,
    professionalId: Long,
    loadedCount: Int,
  ): ProfessionalReviews {
    // Pages are numbered from 1, and integer division turns the loaded count into a page. For
    // example, 0 gives page 1, 3 gives page 2 and 5 also gives page 2.
    val page = (loadedCount + 3) / 3
    val reviews = reviewsRepository.getReviews(patientId, professionalId, page, 3)
    // For example, count 3 with total 8 gives false, and count 8 with total 8 gives true.
    reviewsFullyLoaded = reviews.pagination.count >= reviews.pagination.total
    return reviews
  }

  /** Toggles the schedule loading indicator. */
  fun setLoading(isLoading: Boolean) {
    // Changes only the schedule section's flag; the rest of the state is copied unchanged.
    state.update { it.copy(sectionsState = it.sectionsState.copy(isLoading = isLoading)) }
  }

  /** Fires analytics for the selected day, computing the relative offset from today. */
  fun trackDaySelected(date: LocalDate, currentState: SyvaZaState) {
    // Nothing is sent until both about and header are in state.
    if (currentState.about != null) {
      val header = currentState.header
      if (header != null) {
        // Negative for past days: yesterday gives -1 and tomorrow gives 1.
        val daysFromToday = ChronoUnit.DAYS.between(LocalDate.now(), date)
        val formattedDate = formatDate(date)
        // The enum name in lower case, for example monday.
        val weekDay = date.dayOfWeek.name.lowercase()
        mivemexAnalytics.track(
          ClickCalendarDateEvent(
            professionalId,
            header.name,
            header.rating,
            daysFromToday,
            formattedDate,
            weekDay,
          ))
      }
    }
  }

  /** Sends the profile visit event once, when pending and the information has been loaded. */
  fun trackProfessionalInfo() {
    // Already sent, or not yet allowed by init, so nothing is sent.
    if (!pendingSave) return

    val value = uiState.value
    if (value.about != null) {
      val header = value.header
      if (header != null) {
        val areas = header.expertiseAreas.map { it.area.key }
        mivemexAnalytics.track(
          VisitProfessionalProfile(
            professionalId,
            header.name,
            header.rating,
            professionalPosition,
            source,
            areas,
          ))
        // Cleared only after sending. If about or header is missing, the flag stays set and a
        // later call sends the event.
        pendingSave = false
      }
    }
  }
}
