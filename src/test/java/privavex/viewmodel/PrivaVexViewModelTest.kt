/*
 * Builds the diary's day view model through the app's own dependency graph, after signing in and
 * seeding yesterday's diary with two meals. The day comes in through the saved-state argument
 * dateInUtcMillis, and loads run asynchronously, so every check first waits with
 * AppStart.idleUntil until uiState reports the expected date with preloading finished. The test
 * then reads the meal list's order and status and the navigation event a selected meal raises. It
 * also moves forward to today, tries to go past it, and goes back, with each move sent through
 * handleIntent and read back from uiState.
 */
package privavex.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.di2.ServiceProviderImpl
import app.galrotra.PrivaVexUiState
import app.lambdas.toUtcMillis
import app.meal.intent.PrivaVexEvent
import app.privavex.mealedit.MealSaveAction
import app.ui.event.TriggeredEvent
import app.ui.support.UiSupportUtils
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.MealType
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import privavex.usecase.GetOrCreatePrivaVexAtDateUseCase

/** The food diary's day as the app builds it: the meals of the chosen day, and moving between days. */
@RunWith(RobolectricTestRunner::class)
class PrivaVexViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent

    /**
     * Waits for both the date and the end of preloading, so items are read only after that day's
     * load has finished, not just after the date changed.
     */
    private fun PrivaVexViewModel.awaitDay(day: LocalDate) =
        AppStart.idleUntil { uiState.value.date == day && !uiState.value.isPreloadingPrivaVex }

    @Test
    fun theDayListsItsMealsByTimeAndTheDiaryMovesBackAndForthUpToToday() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val day = LocalDate.now().minusDays(1)
        val diary = component.privaVexManagerProvider.get()
        val lunch = runBlocking {
            // The use case's result is asserted non-null with !!, and its id is the diary the two
            // meals below are added to.
            val diaryId = GetOrCreatePrivaVexAtDateUseCase(ServiceProviderImpl(), diary)(day, null)!!.id
            // The lunch is created first and returned by also for the navigation check, with
            // breakfast added after it, so the breakfast-first order asserted below can only come
            // from sorting by time.
            diary.createPrivaVexMeal(diaryId, MealType.LUNCH, LocalTime.of(13, 0), null, null, null, arrayOf()).also {
                diary.createPrivaVexMeal(diaryId, MealType.BREAKFAST, LocalTime.of(8, 30), null, null, null, arrayOf())
            }
        }

        // The day the diary was opened on, as its arguments carry it.
        val viewModel = LauncherViewModelComponent(component, SavedStateHandle(mapOf("dateInUtcMillis" to day.toUtcMillis())))
            .hiltViewModelMap[PrivaVexViewModel::class.java]!!.get() as PrivaVexViewModel
        viewModel.awaitDay(day)

        // Expected times are formatted with UiSupportUtils.getInstance(true).formatShortTime, so
        // the comparison holds only while the items use that same formatting.
        val times = UiSupportUtils.getInstance(true)
        assertEquals(
            listOf(
                app.getString(MealType.BREAKFAST.stringResId) to times.formatShortTime(LocalTime.of(8, 30)),
                app.getString(MealType.LUNCH.stringResId) to times.formatShortTime(LocalTime.of(13, 0)),
            ),
            viewModel.uiState.value.items.map { it.name to it.timeFormatted }
        )
        // Meals outside a meal plan.
        assertTrue(viewModel.uiState.value.items.all { it.status == PrivaVexUiState.MealStatus.NoPlanAvailable })

        // Opening a meal goes to its editor with the meal's local id and day.
        val lunchItem = viewModel.uiState.value.items.single { it.name == app.getString(MealType.LUNCH.stringResId) }
        // Selecting an item raises a one-shot navigation event; the expected action carries false,
        // the id createPrivaVexMeal returned for the lunch, and the day.
        viewModel.handleIntent(PrivaVexEvent.OnPrivaVexMealWrapperSelected(lunchItem))
        assertEquals(
            MealSaveAction.UpdatePrivaVexMeal(false, lunch.id, day),
            (viewModel.uiState.value.processNavigationEvent as TriggeredEvent).value
        )

        // Forward to today, which has no meals, and no further.
        viewModel.handleIntent(PrivaVexEvent.OnNextDay)
        viewModel.awaitDay(LocalDate.now())
        // Today has no seeded meals, so the list must be empty, not the previous day's items.
        assertEquals(emptyList<PrivaVexUiState.PrivaVexItem>(), viewModel.uiState.value.items)
        viewModel.handleIntent(PrivaVexEvent.OnNextDay)
        // The second OnNextDay starts on today, so only the end of preloading is awaited; the date
        // is then checked to have stayed on today.
        AppStart.idleUntil { !viewModel.uiState.value.isPreloadingPrivaVex }
        assertEquals(LocalDate.now(), viewModel.uiState.value.date)

        // And back to the day before.
        viewModel.handleIntent(PrivaVexEvent.OnPreviousDay)
        viewModel.awaitDay(day)
        // Two items show that both seeded meals are loaded again after moving back.
        assertEquals(2, viewModel.uiState.value.items.size)
    }
}
