/*
 * Stores one meal today and one yesterday through the diary manager, then hosts the food diary
 * graph in the patient dashboard and reads the Compose text nodes. It checks the start destination
 * and that only today's breakfast and its time are shown. It also checks that the next-day control
 * cannot be clicked on today and that the previous-day control switches to yesterday's dinner.
 * storeMeal first gets or creates the day's diary, so the meal has a diary id to attach to.
 */
package co.torravel.mivemex.privavex.ui

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.ui.ComposeNodes
import app.ui.support.UiSupportUtils
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.MealType
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import privavex.usecase.GetOrCreatePrivaVexAtDateUseCase

/** The food diary's day screen, opened in the patient's dashboard at the diary graph's start. */
@RunWith(RobolectricTestRunner::class)
class PrivaVexFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use reads the component from the application at that moment.
     */
    private val component get() = app.generatedComponent() as AppComponent

    private fun storeMeal(day: LocalDate, type: MealType, time: LocalTime) = runBlocking {
        val diary = component.privaVexManagerProvider.get()
        // The use case returns the day's diary, creating one if needed; the !! makes a null result
        // fail the test at this point.
        val diaryId = GetOrCreatePrivaVexAtDateUseCase(ServiceProviderImpl(), diary)(day, null)!!.id
        diary.createPrivaVexMeal(diaryId, type, time, null, null, null, arrayOf())
    }

    @Test
    fun thePatientSeesTheDaysMealsAndGoesBackADay() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val today = LocalDate.now()
        storeMeal(today, MealType.BREAKFAST, LocalTime.of(8, 30))
        storeMeal(today.minusDays(1), MealType.DINNER, LocalTime.of(20, 0))

        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.nav_food_diary)
        // commitNow adds the host synchronously, so its nav controller can be read in the very
        // next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        assertEquals(R.id.patientPrivaVex, host.navController.currentDestination?.id)

        val breakfast = app.getString(MealType.BREAKFAST.stringResId)
        val dinner = app.getString(MealType.DINNER.stringResId)
        // Meals load asynchronously; the breakfast label showing marks that the day has loaded.
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(breakfast) }
        val texts = ComposeNodes.texts(activity)
        // The expected time is built by the same formatter rather than written as a literal, so
        // the check follows whatever format it gives for 8:30; the texts are passed as the failure
        // message.
        assertTrue(texts.toString(), texts.contains(UiSupportUtils.getInstance(true).formatShortTime(LocalTime.of(8, 30))))
        assertFalse(texts.toString(), texts.contains(dinner))
        // No day after today.
        assertFalse(ComposeNodes.click(activity, app.getString(R.string.food_diary_next_day)))

        assertTrue(ComposeNodes.click(activity, app.getString(R.string.food_diary_previous_day)))
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(dinner) }
        assertFalse(ComposeNodes.texts(activity).contains(breakfast))
    }
}
