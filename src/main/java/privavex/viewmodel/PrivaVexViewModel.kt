/*
 * Holds the meal diary screen's state for one selected day. Selecting a day stores it in the saved
 * state, preloads that day, then loads and maps its meals into UI items, all in one job that
 * ignores overlapping selections. Screen intents either move the day, start a refresh, or set a
 * one-shot navigation event that the screen clears through onNavigationEventConsumed. A failed
 * preload falls back to stored meals and raises an error event.
 */
package privavex.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.date.DateFormatter
import app.privavex.mealedit.PrivaVexErrorEvent
import app.privavex.mealedit.MealSaveAction
import food.diary.MealEntry
import co.torravel.mivemex.enums.MealWrapperStatus
import co.torravel.mivemex.common.ui.text.UiText
import app.meal.intent.PrivaVexEvent
import app.ui.event.ConsumedEvent
import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import app.ui.support.UiSupportUtils
import app.lambdas.fromUtcMillis
import app.lambdas.isToday
import app.lambdas.now
import app.lambdas.toUtcMillis
import analytics.events.PrivaVexEvent.NewMealAddedEvent
import analytics.events2.AnalyticsTracker
import errors.mapping.ErrorPredicates
import app.galrotra.PrivaVexUiState
import app.galrotra.PrivaVexUiState.PrivaVexItem
import app.galrotra.PrivaVexUiState.PrivaVexItem.PrivaVexMeal
import app.galrotra.PrivaVexUiState.MealStatus
import privavex.usecase.FormatPrivaVexMealWrapperUseCase
import privavex.usecase.GetMealsAtDateUseCase
import privavex.usecase.PreloadPrivaVexAtDateUseCase
import privavex.usecase.SyncPrivaVexUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

internal class PrivaVexViewModel(
  private val dateFormatter: DateFormatter,
  internal val diaryRepository: PreloadPrivaVexAtDateUseCase,
  internal val foodMapper: SyncPrivaVexUseCase,
  private val analytics: AnalyticsTracker,
  private val entryMapper: FormatPrivaVexMealWrapperUseCase,
  private val privaVexApi: GetMealsAtDateUseCase,
  private val textFormatter: UiSupportUtils,
  private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

  /**
   * Starts on today with preloading set, so the screen shows a loading state before init's first
   * selectDate runs.
   */
  internal val state: MutableStateFlow<PrivaVexUiState> = LocalDate.now().let { date ->
    MutableStateFlow(
      PrivaVexUiState(
        date = date,
        dateFormatted = dateFormatter.format(date),
        items = emptyList(),
        isPreloadingPrivaVex = true,
        syncError = false,
        isRefreshing = false,
        processNavigationEvent = ConsumedEvent(),
        processErrorEvent = ConsumedEvent(),
      )
    )
  }

  val uiState: StateFlow<PrivaVexUiState> = state
    .asStateFlow()

  /**
   * Non-null while a day selection runs; selectDate ignores calls made meanwhile, and the job
   * clears it in its finally block.
   */
  private var selectDateJob: Job? = null
  /**
   * A pull-to-refresh starts only while this is null.
   */
  internal var loadJob: Job? = null

  init {
    val date = getSelectedDate()
    // Restores the day kept in the saved state, or today, and forces a reload of it.
    selectDate(date.toDateTime(), true)
  }

  /**
   * Each meal is formatted by entryMapper with the whole list for context, a null result becoming
   * empty; plan-linked entries keep their like flag and map their status one-to-one.
   */
  internal suspend fun loadEntries(date: LocalDate): List<PrivaVexItem> {
    // The day's diary meals and the plan's meals not yet in it.
    val meals = privaVexApi(date)

    return meals.map { item ->
      val mapped = entryMapper(item, meals).orEmpty()

      when (item) {
        is MealEntry.PrivaVex -> {
          PrivaVexMeal(
            id = item.id,
            hasLike = item.hasLike,
            status = when (item.status) {
              MealWrapperStatus.FOLLOWS_MEAL_PLAN -> MealStatus.FollowsMealPlan
              MealWrapperStatus.MADE_CHANGES_TO_PLAN -> MealStatus.MadeChangesToPlan
              MealWrapperStatus.NO_PLAN_AVAILABLE -> MealStatus.NoPlanAvailable
              MealWrapperStatus.NOT_VALIDATED -> MealStatus.NotValidated
              MealWrapperStatus.SKIPPED_MEAL -> MealStatus.SkippedMeal
            },
            timeFormatted = textFormatter.formatShortTime(item.time),
            name = mapped,
          )
        }

        is MealEntry.Meal -> {
          PrivaVexItem.Meal(
            id = item.id,
            timeFormatted = textFormatter.formatShortTime(item.time),
            name = mapped,
          )
        }
      }
    }
  }

  fun handleIntent(
    intent: PrivaVexEvent,
  ) {
    when (intent) {
      PrivaVexEvent.OnNextDay -> {
        val currDate = state.value.date
        // No day after today.
        if (currDate.isToday()) return
        val nextDate = currDate.plusDays(1)
        // Day changes from the arrows do not force a reload.
        selectDate(nextDate.toDateTime(), false)
      }
      PrivaVexEvent.OnPreviousDay -> {
        val prevDate = state.value.date.minusDays(1)
        selectDate(prevDate.toDateTime(), false)
      }
      PrivaVexEvent.OnCreateNewPrivaVexMeal -> {
        analytics.trackWithDefaults(NewMealAddedEvent)
        state.update {
          val date = it.date
          val time = LocalTime.now()
          val dateTime = date.atTime(time)

          it.copy(processNavigationEvent = TriggeredEvent(MealSaveAction.CreatePrivaVexMeal(dateTime)))
        }
      }
      is PrivaVexEvent.OnPrivaVexMealWrapperSelected -> {
        state.update {
          val wrapper = intent.privaVexMealWrapper
          // isPrivaVex is true for PrivaVexItem.Meal and false for PrivaVexMeal, the plan-linked
          // item type.
          val isPrivaVex = wrapper is PrivaVexItem.Meal
          val id = when (wrapper) {
            is PrivaVexMeal -> {
              wrapper.id
            }

            is PrivaVexItem.Meal -> {
              wrapper.id
            }
          }

          val action = MealSaveAction.UpdatePrivaVexMeal(
            isMeal = isPrivaVex,
            localId = id,
            mealDateTime = it.date,
          )

          it.copy(processNavigationEvent = TriggeredEvent(action))
        }
      }
      PrivaVexEvent.OnPrivaVexMealUpdated -> {
        // Uses the saved date, which selectDate writes together with state, so after an edit the
        // shown day is fetched again with a forced reload.
        val date = getSelectedDate().toDateTime()
        selectDate(date, true)
      }
      PrivaVexEvent.OnPullToRefresh -> {
        // Skips when a refresh is already running; the action receives this view model to do its
        // work.
        if (loadJob == null) {
          loadJob = viewModelScope.launch {
            RefreshPrivaVexAction(this@PrivaVexViewModel)()
          }
        }
      }
    }
  }

  /** The screen has opened the editor that the navigation event named. */
  fun onNavigationEventConsumed() {
    state.update { it.copy(processNavigationEvent = ConsumedEvent()) }
  }

  private fun getSelectedDate(): LocalDate {
    val selectedDate = savedStateHandle
      .get<Long?>("dateInUtcMillis")

    // -1 marks that no date was stored
    return if (selectedDate == null || selectedDate == -1L) {
      LocalDate.now()
    } else {
      fromUtcMillis(selectedDate)
    }
  }

  /**
   * Today resolves through now(); other days get the current clock time on that date, e.g. 14:05
   * now on the day before gives yesterday at 14:05.
   */
  internal fun LocalDate.toDateTime(): LocalDateTime {
    return if (isToday()) {
      now()
    } else {
      val time = LocalTime.now()
      val dateTime = atTime(time)

      dateTime
    }
  }

  private fun selectDate(
    date: LocalDateTime,
    forceReload: Boolean,
  ) {
    // A selection already in progress wins: the new date is dropped, not queued, so taps while
    // loading, including forced reloads, are not applied.
    if (selectDateJob != null) {
      return
    }

    // Stored before loading starts, so getSelectedDate restores this day after process recreation
    // and PrivaVexMealUpdated reloads it.
    savedStateHandle["dateInUtcMillis"] =
      date.toLocalDate().toUtcMillis()

    selectDateJob = viewModelScope.launch {
      // Switches to the new day and loading before any data arrives, and clears the refresh
      // indicator.
      state.update {
        it.copy(
          date = date.toLocalDate(),
          dateFormatted = dateFormatter.format(date.toLocalDate()),
          isPreloadingPrivaVex = true,
          isRefreshing = false,
        )
      }

      try {
        try {
          // Preloading finishes before loadEntries, so the meals are read afterwards; forceReload
          // goes through unchanged.
          diaryRepository.invoke(date, forceReload)

          val items = loadEntries(date.toLocalDate())
          setItems(items)
        } catch (
          e: Exception,
        ) {
          // Cancellation exits without logging or an error event; the finally block still resets
          // the flags.
          if (e is CancellationException) {
            return@launch
          }

          logUnexpectedError(e)

          // A failed preload still shows whatever meals the day has stored. If
          // this call throws too, the day shows no meals and the error is still reported.
          val items = try {
            loadEntries(date.toLocalDate())
          } catch (loadError: Exception) {
            // Cancellation during the fallback load is rethrown so the job still ends as
            // cancelled.
            if (loadError is CancellationException) throw loadError
            logUnexpectedError(loadError)
            emptyList()
          }

          // syncError is set only when the failure is a network error and no meals were found,
          // e.g. offline on a day with nothing stored; other failures raise only the error event.
          state.update {
            it.copy(
              items = items,
              syncError = ErrorPredicates.isNetworkError(e) && items.isEmpty(),
              processErrorEvent = TriggeredEvent(PrivaVexErrorEvent(e)),
            )
          }
        }
      } finally {
        // Runs on success, failure and cancellation, so loading ends and later selections are
        // accepted again.
        state.update {
          it.copy(isPreloadingPrivaVex = false)
        }
        selectDateJob = null
      }
    }
  }

  /**
   * Success path: clears any earlier sync error along with replacing the items.
   */
  private fun setItems(items: List<PrivaVexItem>) {
    state.update {
      it.copy(
        items = items,
        syncError = false,
      )
    }
  }
}
