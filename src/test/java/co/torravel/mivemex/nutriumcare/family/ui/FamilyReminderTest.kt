/*
 * Signs a patient in, runs the family reminder worker with the after-join type and today's trigger
 * date, and then follows the notification it posts into the patient dashboard. The worker must
 * finish with success before the notification manager is read. The notification's content intent
 * is what builds the activity, so the test checks where that intent lands: the care family
 * destination, with the dashboard's widgets home as the back stack entry below it.
 */
package co.torravel.mivemex.nutriumcare.family.ui

import android.Manifest
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import app.family.model.NotificationType
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.nutriumcare.family.domain.worker.CreateFamilyReminderNotificationWorker
import dateformat.formatDate
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Lia's family reminder (her company has the family add-on and she has invited nobody) opens her care family. */
@RunWith(RobolectricTestRunner::class)
class FamilyReminderTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theReminderOpensHerFamilyOverHerDashboard() {
        AppStart.startAsPatient(app, "lia.patient@example.test", "Patient-pass-4")
        // Granted before the worker runs, so the notification can be posted and found afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The worker reads its type code and its trigger date from these keys; the date is
        // today's, in the format that formatDate produces.
        val input = workDataOf("param_type_id" to NotificationType.AFTER_JOIN_PROGRAM.code, "param_trigger_date" to LocalDate.now().formatDate())
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, CreateFamilyReminderNotificationWorker::class.java, input))

        val manager = app.getSystemService(NotificationManager::class.java)
        // Looked up by the tag and the id that the worker is expected to post with, where the id
        // is the type's code; the test fails with a null notification if either differs.
        val reminder = shadowOf(manager).getNotification("family_reminder", NotificationType.AFTER_JOIN_PROGRAM.code)
        // The shadow keeps every intent wrapped by the pending intent, and the last one is the
        // intent that the activity is started with.
        val intent = shadowOf(reminder.contentIntent).savedIntents.last()
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java, intent).setup().get()
        // The member's name shows only after the family has loaded, so the destination checks that
        // follow run on a settled screen.
        AppStart.idleUntil { "Tiago Costa" in ComposeNodes.texts(activity) }
        assertEquals(R.id.patientMivemexCareFamilyFragment, activity.navController.currentDestination?.id)
        // Over her dashboard's home, where the family's back goes.
        assertEquals(R.id.patientDashboardWidgetsFragment, activity.navController.previousBackStackEntry?.destination?.id)
    }
}
