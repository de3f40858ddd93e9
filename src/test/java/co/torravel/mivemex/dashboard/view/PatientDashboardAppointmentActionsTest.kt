/*
 * Checks that PatientDashboardActivity, started with an appointment action and appointment id 2,
 * confirms the appointment, opens the cancel reasons or opens the payment page. open() builds that
 * intent, with an optional event source, and runs the activity through setup. Each test signs the
 * patient in first, then waits on the stored record, the nav controller or the activities started
 * from the application. The last test recreates the activity from the same intent and expects the
 * payment page to start only once.
 */
package co.torravel.mivemex.dashboard.view

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.SchedulingStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import appointment.AppointmentDetails
import co.torravel.mivemex.enums.PaymentRequestStatus
import session.SessionRepository
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The appointment actions that other screens ask of the dashboard through its intent (the appointment reminder's
 * confirm button, a conversation's cancel), run by its home page for Ana's next appointment (2).
 */
@RunWith(RobolectricTestRunner::class)
class PatientDashboardAppointmentActionsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * The appointment id is always 2, the record each test acts on.
     */
    private fun open(action: String, source: String? = null): PatientDashboardActivity {
        val intent = Intent(app, PatientDashboardActivity::class.java).setAction(action).putExtra("appointmentId", 2L)
        // Without a source the extra is left out entirely.
        if (source != null) intent.putExtra("event_source_code", source)
        return Robolectric.buildActivity(PatientDashboardActivity::class.java, intent).setup().get()
    }

    @Test
    fun theRemindersConfirmButtonConfirmsHerAppointment() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val activity = open("action_confirm_appointment")
        // Re-reads appointment 2 on each call; null while no row exists.
        val stored = { app.session.appointmentDao.load(2L)?.schedulingStatus }
        AppStart.idleUntil { stored() == SchedulingStatus.CONFIRMED }
        // The server's answer is stored, and the request is consumed.
        assertEquals(SchedulingStatus.CONFIRMED, stored())
        assertNull(activity.viewModel.uiState.value.appointmentActionEvent)
    }

    @Test
    fun aConversationsCancelWithASubscriptionOpensTheCancelReasonsWithItsSource() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // The patient is loaded through the injected data source, marked as subscribed and stored
        // before the dashboard opens, so the cancel path reads the subscription.
        val ana = (app.generatedComponent() as AppComponent).patientDataSourceProvider.get().requirePatient().blockingGet()
        ana.subscriptionActive = true
        app.session.patientDao.update(ana)
        val activity = open("action_cancel_appointment", "patient_conversations")
        AppStart.idleUntil { activity.navController.currentDestination?.id == R.id.cancelAppointmentReasonsFragment }
        val entry = activity.navController.currentBackStackEntry!!
        assertEquals(R.id.cancelAppointmentReasonsFragment, entry.destination.id)
        // The reasons page receives the appointment id and the source from the intent as
        // arguments.
        assertEquals(2L, entry.arguments!!.getLong("appointmentId"))
        assertEquals("patient_conversations", entry.arguments!!.getString("source"))
    }

    @Test
    fun theRemindersPayButtonOpensHerPendingPaymentPage() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // A pending payment request for appointment 2, as the appointment sync stores one.
        val url = "https://pay.example.test/requests/77"
        // blockingAwait finishes the save before the dashboard opens.
        SessionRepository(app.session).save(
            AppointmentDetails(77L, 2L, 40.0, 1, "Consultation", "req-77", PaymentRequestStatus.PENDING.code, url, null, null, null, null),
        ).blockingAwait()
        open("action_pay_appointment")

        // The payment page is looked for among activities started from the application context.
        AppStart.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The page is opened as a view intent on the stored payment URL.
        assertEquals(url, page.dataString)
    }

    @Test
    fun theRemindersPayButtonOpensHerPaymentPageOnceThoughTheDashboardIsRecreated() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        SessionRepository(app.session).save(
            AppointmentDetails(77L, 2L, 40.0, 1, "Consultation", "req-77", PaymentRequestStatus.PENDING.code, "https://pay.example.test/requests/77", null, null, null, null),
        ).blockingAwait()
        val intent = Intent(app, PatientDashboardActivity::class.java).setAction("action_pay_appointment").putExtra("appointmentId", 2L)
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java, intent).setup()
        AppStart.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Consumes the first start, so the queue is empty before the recreation.
        shadowOf(app).nextStartedActivity

        // A rotation recreates the dashboard from the same intent.
        controller.recreate()
        // A short 3_000 limit. This wait is expected to run out, since nothing should start a
        // second time.
        AppStart.idleUntil(timeoutMillis = 3_000) { shadowOf(app).peekNextStartedActivity() != null }
        assertNull(shadowOf(app).peekNextStartedActivity())
    }
}
