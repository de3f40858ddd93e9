package privavex.usecase

import androidx.test.core.app.ApplicationProvider
import app.data.DaoSessionRepository
import app.database.DateTimeUtils
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.meal.Meal
import app.meal2.BelteDor
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.enums.MealWrapperStatus
import com.google.firebase.FirebaseApp
import java.time.LocalDate
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard's "skipped" action on a planned meal: the day's diary holds the meal as not eaten. */
@RunWith(RobolectricTestRunner::class)
class MarkMealAsSkippedCoroutineTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val day = LocalDate.of(2026, 3, 9)

    @Test
    fun aSkippedMealIsStoredOnceWithItsPlannedFoodsNotEatenAndReadsAsSkipped() = runBlocking {
        FirebaseApp.initializeApp(app)
        val dinnerAt = DateTimeUtils.toDate(day.atTime(20, 0))
        app.session.mealDao.insert(Meal(50L, dinnerAt, Date(dinnerAt.time + 3_600_000)).apply {
            lowerTime = dinnerAt; upperTime = Date(dinnerAt.time + 3_600_000); mealType = MealType.DINNER.code; mealPlanVersionId = 5L
        })
        for ((id, position) in listOf(501L to 1, 502L to 2)) {
            app.session.belteDorDao.insert(BelteDor().apply { recordId = id; mealId = 50L; this.position = position })
        }
        val component = app.generatedComponent() as AppComponent
        val useCase = component.markPrivaVexMealAsFollowedUseCase(app)

        val meal = MarkMealAsSkippedCoroutine(useCase, day, 50L, "patient_home_widget_food_diary").invoke(this)!!

        val diaries = component.privaVexManagerProvider.get()
        val components = diaries.getUndeletedPrivaVexMeals(meal.id)
        assertEquals(setOf(501L, 502L), components.map { it.belteDorId }.toSet())
        assertTrue(components.all { it.choice == null })
        assertEquals(MealWrapperStatus.SKIPPED_MEAL,
            CalculatePrivaVexMealWrapperStatusUseCase(ServiceProviderImpl(), DaoSessionRepository(app.session), diaries)(meal))
        // the meal has its diary entry now: neither skipping nor following it again adds another
        assertNull(MarkMealAsSkippedCoroutine(useCase, day, 50L, "patient_home_widget_food_diary").invoke(this))
        assertNull(MarkMealAsFollowedCoroutine(useCase, day, 50L, "patient_home_widget_food_diary").invoke(this))
        assertEquals(1, app.session.privaVexMealDao.loadAll().count { it.mealId == 50L })
    }
}
