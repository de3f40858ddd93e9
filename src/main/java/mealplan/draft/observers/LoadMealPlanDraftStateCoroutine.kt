/*
 * Builds the draft screen state from the expanded local draft, the current or next meal and the
 * access flags. Each non-empty version's meal UI states are cached in mealPlanMap by version id,
 * which is cleared and refilled before the selection reads from it. The selected version's meals,
 * the labelled version list and the flags are then published in one uiState update.
 */
package mealplan.draft.observers

import android.content.Context
import app.challenge.toWeekday
import app.database.toMillis
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.Weekday
import meal2.MealPlanVersion2
import mealplan.data.manager.CurrentOrNextMealLoader
import mealplan.data.manager.MealPlanManagerImpl
import mealplan.state.DraftMealPlanUiState.MealPlanVersionUiState
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update

internal suspend fun DraftMealPlanViewModel.loadMealPlanDraftStateCoroutine() {
    val mealPlan = mealPlanManager.expandLocalDraftMealPlanUsingMealSlotsFirst()
    val currentMeal = CurrentOrNextMealLoader(mealPlanManager as MealPlanManagerImpl).getCurrentOrNextMeal()
    val hasRecipeAccess = hasRecipeAccess()
    val isRestricted = isRestricted()
    // The B2B2C check is called only for restricted users and is otherwise false.
    val isB2b2cSubscriptionRequired = isRestricted && isB2b2cSubscriptionRequired()

    // The version covering today, dropped when it has no meals
    val currentMealPlanVersion = mealPlan?.mealPlanVersions
        ?.firstOrNull { it.weekdays.contains(LocalDate.now().dayOfWeek) }
        ?.takeUnless { it.meals.isEmpty() }
    // Ordered by earliest weekday, then empty versions are dropped; a null plan gives an empty
    // list.
    val mealPlanVersions = mealPlan?.mealPlanVersions?.sortedWith(DayOfWeekComparator)
        ?.filter { it.meals.isNotEmpty() }
        .orEmpty()
    savedStateHandle["last_load_timestamp"] = LocalDateTime.now().toMillis()
    mealPlanMap.clear()
    mealPlanVersions.forEach { version ->
        mealPlanMap[version.id] = version.meals.map { meal ->
            createMealUiState(meal, currentMeal?.id, hasRecipeAccess)
        }
    }

    var selectedVersionId = savedStateHandle.get<Long>("selected_meal_plan_version_id")
    // A saved selection is kept only if that version survived filtering; otherwise today's version
    // is used, else the first in order, else null.
    if (selectedVersionId == null || mealPlanVersions.none { it.id == selectedVersionId }) {
        selectedVersionId = currentMealPlanVersion?.id ?: mealPlanVersions.firstOrNull()?.id
    }

    // A null selection or an uncached id gives an empty meal list.
    val meals = selectedVersionId?.let { mealPlanMap[it] } ?: emptyList()

    fun MealPlanVersion2.toUiState() = MealPlanVersionUiState(
        id = id,
        name = weekdayFormatter.context.weekdayLabel(weekdays.map { it.toWeekday() }.sorted()),
        isSelected = id == selectedVersionId,
        weekdays = weekdays
    )

    val versionItems = mealPlanVersions.map(MealPlanVersion2::toUiState)

    uiState.update { uiState ->
        uiState.copy(
            isLoadingMeals = false,
            mealPlanVersions = versionItems,
            meals = meals,
            nutritionInformationAvailable = hasRecipeAccess,
            isStarting = false,
            subscribeB2b2cBeforeScheduleAppointments = isB2b2cSubscriptionRequired
        )
    }
}

/**
 * Two weekend days get the weekend label and five weekdays the Monday-to-Friday label; other sets,
 * such as Monday, Wednesday and Friday, become names cut to three characters, comma-joined, with
 * the last after the localized "and".
 */
private fun Context.weekdayLabel(weekdays: List<Weekday>): String = when {
    weekdays.isEmpty() -> ""
    weekdays.size == 1 -> getString(weekdays.first().nameResId)
    weekdays.size == 2 && weekdays.all(Weekday::weekend) -> getString(R.string.enum_weekdays_weekend)
    weekdays.size == 5 && weekdays.none(Weekday::weekend) -> getString(R.string.enum_weekdays_monday_to_friday)
    else -> weekdays.map { getString(it.nameResId).substring(0, 3) }
        .let {
            val firsts = it.dropLast(1).joinToString(", ")
            val last = it.last()
            "$firsts ${getString(R.string.view_word_and)} $last"
        }
}

internal object DayOfWeekComparator : Comparator<MealPlanVersion2> {
    override fun compare(a: MealPlanVersion2, b: MealPlanVersion2): Int {
        // DayOfWeek values run from 1 for Monday to 7 for Sunday, so Tuesday to Thursday (min 1)
        // sorts before Saturday and Sunday (min 5).
        val minA = a.weekdays.map { it.value - 1 }.min()
        val minB = b.weekdays.map { it.value - 1 }.min()
        return minA.compareTo(minB)
    }
}
