package co.torravel.mivemex.mealplan.worker

import android.Manifest
import android.app.AlarmManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.meal.receiver.CreateMealReminderNotificationReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The weekly worker that sets the meal reminders of the patient's meal plan. */
@RunWith(RobolectricTestRunner::class)
class ScheduleMealPlanNotificationsWorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theAppsWorkerSetsAReminderForEachMealOnEachDayOfThePatientsPlan() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        // the patient sync's food diary step stores the published meal plan (two meals, every day)
        // (the server's draft plan was last changed before it, so the reminders follow the published plan)
        runBlocking { (app.generatedComponent() as AppComponent).syncPatientDataUseCase().syncPrivaVex() }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)

        val result = AppStart.runWorker(app, ScheduleMealPlanNotificationsWorker::class.java)

        assertTrue(result is ListenableWorker.Result.Success)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(14, alarms.size)
        assertTrue(alarms.all {
            shadowOf(it.operation).savedIntent.component!!.className == CreateMealReminderNotificationReceiver::class.java.name
        })
    }
}
