/*
 * Screen state for creating a meal: it offers each meal type as an option named by where a
 * placeholder meal would fall among that day's meals, and turns a chosen type and time into a
 * navigation event. The selected date-time and meal type live in the SavedStateHandle, so
 * `getDateTime` and `getSelectedMealType` return them; the UI state lives in `mutableState`. Setup
 * and time changes run through collector objects on the primary dispatcher, and those collectors
 * receive this view model.
 */
package privavex.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.enums.MealWrapperStatus
import java.time.LocalDateTime
import java.util.stream.Collectors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.database.DateTimeUtils
import app.ui2.BaseViewModel
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import analytics.events2.AnalyticsTracker
import food.diary.MealEntry
import app.meal.intent.MealEvent
import app.privavex.mealedit.CreatePrivaVexMealEvent
import app.ui.event.ConsumedEvent
import app.ui.event.TriggeredEvent
import kotlinx.coroutines.flow.update
import privavex.usecase.GetMealsAtDateUseCase
import privavex.usecase.FormatPrivaVexMealWrapperUseCase
import app.galrotra.CreatePrivaVexMealUiState

internal class CreatePrivaVexMealViewModel(
    private val privaVexRepository: GetMealsAtDateUseCase,
    private val mealUseCase: FormatPrivaVexMealWrapperUseCase,
    private val mivemexAnalytics: AnalyticsTracker,
    dispatchers: ServiceProviderImpl,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Keeps the injected implementation under its `ServiceProvider` interface type.
     */
    private val dispatchers: ServiceProvider = dispatchers

    /**
     * Public and mutable so that the collector objects, which receive this view model, can write
     * the state.
     */
    val mutableState = MutableStateFlow(CreatePrivaVexMealUiState())

    val uiState: StateFlow<CreatePrivaVexMealUiState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch(dispatchers.getPrimary()) {
            // Runs once per view model instance, on the primary dispatcher.
            CreateMealInitCollector(this@CreatePrivaVexMealViewModel)()
        }
    }

    suspend fun buildPrivaVexMealTypeOptions(): List<CreatePrivaVexMealUiState.PrivaVexMealTypeOption> {
        // These are the meals already stored for the date of the selected date-time.
        val list = privaVexRepository.invoke(getDateTime().toLocalDate())

        // Meal types offered as options, leaving out the listed ones
        val excludedMealTypes = listOf(
            MealType.BREAKFAST_2,
            MealType.MORNING_SNACK_2,
            MealType.AFTERNOON_SNACK_2,
            MealType.AFTER_WORK_SNACK,
        )
        // `Collectors.toMap` throws on duplicate codes, and the values come back in the collected
        // map's iteration order, not in `byCode` order.
        val mealTypes = MealType.byCode.entries.stream()
            .filter { it.value !in excludedMealTypes }
            .collect(Collectors.toMap({ it.key }, { it.value }))
            .values

        // Each meal type gets its own placeholder, so each type's name is computed at the same
        // selected time.
        return mealTypes
            .map { mealType ->
                // Placeholder meal at the selected time, formatted among the day's meals
                val meal = MealEntry.PrivaVex(
                    id = Long.MAX_VALUE,
                    time = getDateTime().toLocalTime(),
                    mealType = mealType,
                    status = MealWrapperStatus.NOT_VALIDATED,
                    remoteId = null,
                    mealId = null,
                    hasLike = false,
                )
                CreatePrivaVexMealUiState.PrivaVexMealTypeOption(
                    mealType,
                    mealUseCase.invoke(
                        meal,
                        buildList {
                            // The placeholder is appended after the stored meals, and `sortedBy`
                            // is stable, so on a time tie it sorts after the stored meals.
                            addAll(list)
                            add(meal)
                        }
                            .sortedBy { it.time },
                    ).orEmpty(),
                )
            }

    }

    /**
     * A new time moves the meal's date-time (the options are named at it); a chosen type is kept
     * for the options; creating hands the chosen type and date-time to the meal editor.
     */
    fun onIntent(intent: MealEvent) {
        when (intent) {
            is MealEvent.OnTimeUpdated -> viewModelScope.launch(dispatchers.getPrimary()) {
                // Only the time is replaced while the stored date is kept; for example, the stored
                // day at 08:00 with a new time of 12:30 becomes that day at 12:30.
                savedStateHandle["dateTimeInMillis"] = DateTimeUtils.toEpochMillis(getDateTime().toLocalDate().atTime(intent.time))
                CreateMealTimeUpdatedCollector(this@CreatePrivaVexMealViewModel, intent)()
            }
            is MealEvent.OnMealTypeSelected -> {
                savedStateHandle["selected_meal_type"] = intent.mealType
                // The selected option becomes null when the current options hold no option for
                // this type.
                mutableState.update { state -> state.copy(selectedOption = state.options.firstOrNull { it.mealType == intent.mealType }) }
            }
            MealEvent.OnCreateNewMeal -> mutableState.update { state ->
                val mealType = state.selectedOption?.mealType ?: getSelectedMealType()
                // It takes the date from the saved date-time but the time from the UI state's
                // `time`.
                state.copy(processNavigationEvent = TriggeredEvent(CreatePrivaVexMealEvent(mealType, getDateTime().toLocalDate().atTime(state.time))))
            }
        }
    }

    fun onNavigationEventConsumed() {
        // Consuming the event stops the same navigation from firing again on a later state
        // emission.
        mutableState.update { it.copy(processNavigationEvent = ConsumedEvent()) }
    }

    fun getDateTime(): LocalDateTime {
        val dateTimeMillis = savedStateHandle.get<Long>("dateTimeInMillis")
        return if (dateTimeMillis != null) {
            DateTimeUtils.toLocalDateTime(dateTimeMillis)
        } else {
            // Nothing is saved here, so separate calls before the first time update can return
            // different instants.
            LocalDateTime.now()
        }
    }

    fun getSelectedMealType(): MealType {
        return savedStateHandle.get<MealType>("selected_meal_type") ?: MealType.BREAKFAST
    }
}
