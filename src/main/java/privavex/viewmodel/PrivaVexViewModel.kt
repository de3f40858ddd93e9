package privavex.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.date.DateFormatter
import app.privavex.mealedit.PrivaVexErrorEvent
import app.privavex.mealedit.MealSaveAction
import food.diary.MealEntry
import app.meal.intent.PrivaVexEvent
import app.ui.event.ConsumedEvent
import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import app.ui.support.UiSupportUtils
import app.lambdas.fromUtcMillis
import app.lambdas.isToday
import app.lambdas.now
import app.lambdas.toUtcMillis
import analytics.events.NewMealAddedEvent
import analytics.events2.AnalyticsTracker
import errors.mapping.ErrorPredicates
import app.galrotra.PrivaVexUiState
import app.galrotra.PrivaVexUiState.PrivaVexItem
import app.galrotra.PrivaVexUiState.PrivaVexItem.PrivaVexMeal
import app.galrotra.PrivaVexUiState.PrivaVexItem.PlainMeal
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
  private val diaryRepository: PreloadPrivaVexAtDateUseCase,
  private val foodMapper: SyncPrivaVexUseCase,
  private val analytics: AnalyticsTracker,
  private val entryMapper: FormatPrivaVexMealWrapperUseCase,
  private val privaVexApi: GetMealsAtDateUseCase,
  private val textFormatter: UiSupportUtils,
  private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

  /**
   * Starts on today with preloading on; init then switches to the saved date, if any.
   */
  private val state: MutableStateFlow<PrivaVexUiState> = LocalDate.now().let { date ->
    MutableStateFlow(
      PrivaVexUiState(
        date = date,
        dateFormatted = dateFormatter.format(date),
        items = emptyList(),
        isPreloadingPrivaVex = true,
        isRefreshing = false,
        syncError = ConsumedEvent(),
        processNavigationEvent = ConsumedEvent(),
      )
    )
  }

  val uiState: StateFlow<PrivaVexUiState> = state
    .asStateFlow()

  private var selectDateJob: Job? = null
  private var loadJob: Job? = null

  init {
    val date = getSelectedDate()
    // The first load for a screen always forces a reload.
    selectDate(date.toDateTime(), true)
  }

  private suspend fun loadEntries(date: LocalDate): List<PrivaVexItem> {
    val meals = privaVexApi
      .fetchMealsAtDate(date)

    // The whole day's list goes to entryMapper, so a meal's name may depend on the other meals.
    return meals.map { item ->
      val mapped = entryMapper(item, meals)

      when (item) {
        is MealEntry.PrivaVex -> {
          PrivaVexMeal(
            id = item.id,
            hasLike = item.hasLike,
            mealStatus = when (item.status) {
              MealEntry.Status.FOLLOWS_MEAL_PLAN -> MealStatus.FollowsMealPlan
              MealEntry.Status.MADE_CHANGES_TO_PLAN -> MealStatus.MadeChangesToPlan
              MealEntry.Status.NO_PLAN_AVAILABLE -> MealStatus.NoPlanAvailable
              MealEntry.Status.NOT_VALIDATED -> MealStatus.NotValidated
              MealEntry.Status.SKIPPED_MEAL -> MealStatus.SkippedMeal
            },
            timeLabel = textFormatter.formatShortTime(item.time),
            mealName = mapped,
          )
        }

        is MealEntry.Meal -> {
          PlainMeal(
            id = item.id,
            timeLabel = textFormatter.formatShortTime(item.time),
            mealName = mapped,
          )
        }
      }
    }
  }

  fun handleIntent(
    intent: PrivaVexEvent,
  ) {
    when (intent) {
      PrivaVexEvent.NextDay -> {
        val currDate = state.value.date
        if (!currDate.isToday()) return
        val nextDate = currDate.plusDays(1)
        selectDate(nextDate.toDateTime(), false)
      }
      PrivaVexEvent.PreviousDay -> {
        val prevDate = state.value.date.minusDays(1)
        selectDate(prevDate.toDateTime(), false)
      }
      PrivaVexEvent.CreateNewPrivaVexMeal -> {
        analytics.sendWithDefaults(NewMealAddedEvent)
        state.update {
          val date = it.date
          // A new meal gets the selected day at the current clock time.
          val time = LocalTime.now()
          val dateTime = date.atTime(time)

          it.copy(processNavigationEvent = TriggeredEvent(MealSaveAction.CreateMeal(dateTime)))
        }
      }
      is PrivaVexEvent.PrivaVexMealWrapperSelected -> {
        state.update {
          val wrapper = intent.privaVexMealWrapper
          val isPrivaVex = wrapper is PlainMeal
          val id = when (wrapper) {
            is PrivaVexMeal -> {
              wrapper.id
            }

            is PlainMeal -> {
              wrapper.id
            }
          }

          val action = MealSaveAction.UpdateMeal(
            isPrivaVex = isPrivaVex,
            mealId = id,
            date = it.date,
          )

          it.copy(processNavigationEvent = TriggeredEvent(action))
        }
      }
      PrivaVexEvent.PrivaVexMealUpdated -> {
        // Reloads the saved day with a forced reload so the edited meal appears.
        val date = getSelectedDate().toDateTime()
        selectDate(date, true)
      }
      PrivaVexEvent.PullToRefresh -> {
        if (loadJob == null) {
          viewModelScope.launch {
          }
        }
      }
    }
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
   * Today keeps now(); any other day gets the current clock time on that date.
   */
  private fun LocalDate.toDateTime(): LocalDateTime {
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
    // While a selection job runs, further selectDate calls are dropped, not queued; the finally
    // block below clears the job so later calls go through.
    if (selectDateJob != null) {
      return
    }

    // Stored before loading starts, so getSelectedDate restores this day after process recreation
    // and PrivaVexMealUpdated reloads it.
    savedStateHandle["dateInUtcMillis"] =
      date.toLocalDate().toUtcMillis()

    selectDateJob = viewModelScope.launch {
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
          diaryRepository.invoke(date, forceReload)

          val items = loadEntries(date.toLocalDate())
          setItems(items)
        } catch (
          e: Exception,
        ) {
          // On cancellation nothing more is loaded, but the finally block still clears the
          // preloading flag and the job.
          if (e is CancellationException) {
            return@launch
          }

          logUnexpectedError(e)

          // A failed preload still shows whatever meals fetchMealsAtDate returns for the day. If
          // this call throws too, only the finally block runs.
          val items = loadEntries(date.toLocalDate())

          state.update {
            it.copy(
              items = items,
              isRefreshing = ErrorPredicates.isNetworkError(e) && items.isEmpty(),
              syncError = TriggeredEvent(PrivaVexErrorEvent(e)),
            )
          }
        }
      } finally {
        // Runs on success, failure and cancellation, so the spinner and the job guard are always
        // reset.
        state.update {
          it.copy(isPreloadingPrivaVex = false)
        }
        selectDateJob = null
      }
    }
  }

  private fun setItems(items: List<PrivaVexItem>) {
    state.update {
      it.copy(
        items = items,
      )
    }
  }
}
