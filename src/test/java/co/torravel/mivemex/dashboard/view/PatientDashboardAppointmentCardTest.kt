/*
 * Robolectric tests that sign a patient in, open PatientDashboardActivity and check the
 * next-appointment card on its home list. They cover the card's status chip text and action button
 * label for each appointment state, and what a tap on the button does: it confirms the
 * appointment, or opens a payment page or a call address with an ACTION_VIEW intent. Each test
 * builds the stored data first, then opens the activity and polls with AppStart.idleUntil until
 * card() returns the expected chip and label pair, then asserts. The activity controller is kept
 * in a field so that the @After method can tear down whichever activity the test opened. One test
 * checks only that an appointment sync prunes stored payment requests.
 */
package co.torravel.mivemex.dashboard.view

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import appointment.AppointmentDetails
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.PaymentRequestStatus
import co.torravel.mivemex.enums.SchedulingStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import session.SessionRepository
import co.torravel.mivemex.SignInScreen
import co.torravel.mivemex.patientmenu.ui.PatientMenuFragment
import androidx.recyclerview.widget.ListAdapter
import app.ui.support.asString
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState
import stubs.server.StubServer

/**
 * The next-appointment card of Ana's dashboard home (her appointment 2): its status chip and its action button for the
 * appointment's state, and what the button's tap runs.
 */
@RunWith(RobolectricTestRunner::class)
class PatientDashboardAppointmentCardTest {
    /**
     * The test application context; the DAOs under app.session and the AppStart helpers all work
     * on this instance.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Set by open() or by the server sign-in test. It stays null when a test opens no activity,
     * and then destroy() does nothing.
     */
    private var controller: ActivityController<PatientDashboardActivity>? = null

    @After
    fun destroy() {
        // Moves the activity through pause, stop and destroy in that order. The safe calls skip
        // all three when no controller was stored.
        controller?.pause()?.stop()?.destroy()
    }

    /** Ana signed in, with her appointments and her professional synced from the stand-in (steps of the app's full sync). */
    private fun signIn() {
        // Signing in comes first, because the two syncs below run for the session it creates.
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // The patient's professional is synced before the appointments.
        AppStart.syncPatientsProfessional(app)
        // runBlocking waits for the appointment sync to finish, so that appointment 2 is already
        // stored when a test opens the dashboard.
        runBlocking { (app.generatedComponent() as AppComponent).syncPatientDataUseCase().appointmentsUseCase() }
    }

    /**
     * setup() takes the activity through create, start and resume. The controller is kept so that
     * teardown can reach it.
     */
    private fun open(): PatientDashboardActivity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().also { controller = it }.get()

    /** The card's action button while it shows, and the texts of its chip and button ("" when hidden). */
    private fun PatientDashboardActivity.button(): View? = findViewById<RecyclerView>(R.id.recycler_view)?.let { list ->
        (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(R.id.next_appointment_action) }
    }

    /**
     * Returns the pair (chip text, button label). It returns ("", "") while no attached row holds
     * the button yet, so a polling caller can compare pairs safely before the list has bound.
     */
    private fun PatientDashboardActivity.card(): Pair<String, String> {
        val button = button() ?: return "" to ""
        // The chip is looked up through the button's parent, so the chip and the button must be
        // siblings in one layout. requireViewById throws if the chip is not there.
        val chip = (button.parent as View).requireViewById<ViewGroup>(R.id.next_appointment_status)
        // A hidden chip reads as "". A visible chip must have a TextView as its first child.
        val chipText = if (chip.visibility == View.VISIBLE) (chip.getChildAt(0) as TextView).text.toString() else ""
        // A hidden button reads as "". For example, a confirmed appointment with nothing left to
        // do gives (confirmed text, "").
        val label = if (button.visibility == View.VISIBLE) button.requireViewById<TextView>(R.id.label).text.toString() else ""
        return chipText to label
    }

    /**
     * Expected texts are resolved from the app's resources, so they follow whatever locale the
     * test runs in.
     */
    private fun string(id: Int) = app.getString(id)

    @Test
    fun herUnconfirmedAppointmentsConfirmButtonConfirmsIt() {
        signIn()
        val activity = open()
        val pending = string(R.string.patient_dashboard_widget_next_appointment_scheduling_status_pending) to
            string(R.string.patient_dashboard_widget_next_appointment_card_button_accept)
        // Polls until the chip reads pending and the button reads accept. The assert below repeats
        // the comparison so that a mismatch reports both pairs.
        AppStart.idleUntil { activity.card() == pending }
        assertEquals(pending, activity.card())
        // Its colours come from the theme attributes that the chip's state names by number: its text shows.
        val chip = (activity.button()!!.parent as View).requireViewById<ViewGroup>(R.id.next_appointment_status).getChildAt(0) as TextView
        // Color.alpha is 0 for a fully transparent colour, so this fails if the chip's text colour
        // resolved to transparent.
        assertNotEquals(0, Color.alpha(chip.currentTextColor))

        // The button's click listener runs for an unconfirmed appointment.
        activity.button()!!.performClick()
        // The stand-in confirms it, the answer is stored, and the card shows it confirmed, with nothing left to do.
        val confirmed = string(R.string.patient_dashboard_widget_next_appointment_scheduling_status_confirmed) to ""
        // The expected label "" means the button must be hidden once the appointment is confirmed.
        AppStart.idleUntil { activity.card() == confirmed }
        // Checks the stored appointment as well, so the state is proven in storage and not only in
        // the view.
        assertEquals(SchedulingStatus.CONFIRMED, app.session.appointmentDao.load(2L)?.schedulingStatus)
        assertEquals(confirmed, activity.card())
    }

    @Test
    fun aPendingPaymentShowsPayNowWhichOpensThePaymentPage() {
        signIn()
        val url = "https://pay.example.test/requests/78"
        // Stores payment request 78 with a pending status and its page address for appointment 2.
        // It is saved before open(), so the card's first load already sees it.
        SessionRepository(app.session).save(
            AppointmentDetails(78L, 2L, 40.0, 1, "Consultation", "req-78", PaymentRequestStatus.PENDING.code, url, null, null, null, null),
        ).blockingAwait()
        val activity = open()
        val payNow = string(R.string.patient_dashboard_widget_next_appointment_card_button_pay_now)
        // Only the button label is compared; this test does not check the chip.
        AppStart.idleUntil { activity.card().second == payNow }
        assertEquals(payNow, activity.card().second)

        activity.button()!!.performClick()
        // Robolectric records started activities on the application's shadow.
        // peekNextStartedActivity does not consume the intent; nextStartedActivity then takes it.
        AppStart.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The intent's data must be the address saved with the payment request.
        assertEquals(url, page.dataString)
        // Paying is not confirming: the appointment stays as it was.
        assertEquals(SchedulingStatus.UNCONFIRMED, app.session.appointmentDao.load(2L)?.schedulingStatus)
    }

    /** The menu's entry [title], its list scrolled to it (null until the menu shows it). */
    private fun PatientDashboardActivity.menuRow(title: String): View? {
        // Returns null unless the nav host's primary navigation fragment is PatientMenuFragment
        // and has a view, so callers can poll until the menu is shown.
        val menu = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment?.takeIf { it is PatientMenuFragment }?.view ?: return null
        val list = menu.findViewById<RecyclerView>(R.id.recycler_view) ?: return null
        // Searches the adapter's current list, not the attached views, and matches only Default
        // entries whose resolved title equals the given text.
        val index = (list.adapter as ListAdapter<*, *>).currentList.indexOfFirst {
            it is PatientMenuUiState.PatientMenuEntryUiState.Default && asString(app, it.title) == title
        }
        // indexOfFirst gives -1 when no entry matches.
        if (index < 0) return null
        // Scrolling asks for the row to be laid out. Until that layout pass runs, the search below
        // can find no attached row, so the helper returns null and the caller polls again.
        list.scrollToPosition(index)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            (row.findViewById<TextView>(R.id.title) ?: row.findViewById(R.id.label))?.text?.toString() == title
        }
    }

    @Test
    fun afterHisSyncHisAppointmentsPendingPaymentShowsPayNowWhichOpensThePaymentPage() {
        // Signed in on the sign-in screen; the stand-in's appointment 3 of Joao has a pending payment request.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        // Unlike signIn(), this test installs services and providers itself and signs in through
        // SignInScreen, after the server's base URL property is set. Appointments come only from
        // the menu's sync below.
        AppStart.installServices(app)
        AppStart.installProviders(app)
        // The returned value is the intent that the dashboard activity is built with.
        val dashboard = SignInScreen.signIn(app, "joao.patient@example.test", "Patient-pass-2")
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java, dashboard).setup().also { controller = it }.get()
        // Waits until the bottom navigation shows and has the menu item before that item is
        // clicked.
        AppStart.idleUntil { activity.bottomNav.isShown && activity.bottomNav.menu.findItem(R.id.patientMenuFragment) != null }

        // Menu, Sync: his appointments are fetched, each with its payment request.
        activity.requireViewById<View>(R.id.patientMenuFragment).performClick()
        val sync = string(R.string.drawer_option_sync)
        // The menu fragment and its list bind asynchronously, so the row is polled for.
        AppStart.idleUntil { activity.menuRow(sync) != null }
        activity.menuRow(sync)!!.performClick()
        // A stored payment request for appointment 3 shows that the sync has reached payment
        // requests.
        AppStart.idleUntil { app.session.paymentRequestDao.findByAppointmentId(3L) != null }

        // Switches back to the home tab, where the card is shown.
        activity.requireViewById<View>(R.id.patientDashboardWidgetsFragment).performClick()
        val payNow = string(R.string.patient_dashboard_widget_next_appointment_card_button_pay_now)
        AppStart.idleUntil { activity.card().second == payNow }
        assertEquals(payNow, activity.card().second)

        activity.button()!!.performClick()
        AppStart.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The address comes from the server's payment request, not from data saved by the test.
        assertEquals("https://pay.example.test/requests/1", page.dataString)
    }

    @Test
    fun aSyncDropsTheStoredPaymentRequestsOfAppointmentsThatTheServerNoLongerHas() {
        signIn()
        val requests = app.session.paymentRequestDao
        // One of an appointment that the server does not have, one of no appointment.
        requests.insert(AppointmentDetails(78L, 9L, 40.0, 1, "Consultation", "req-78", PaymentRequestStatus.PENDING.code, "https://pay.example.test/78", null, null, null, null))
        // Request 79 has no appointment id.
        requests.insert(AppointmentDetails(79L, null, 40.0, 1, "Plan", "req-79", PaymentRequestStatus.PENDING.code, "https://pay.example.test/79", null, null, null, null))

        // Runs the same appointment sync as signIn(), this time with the two extra requests
        // stored.
        runBlocking { (app.generatedComponent() as AppComponent).syncPatientDataUseCase().appointmentsUseCase() }
        // Request 78 points at appointment 9, which the sync does not return, so it is dropped.
        // Request 79 has no appointment and is kept. The exact list also shows that no other
        // requests were stored.
        assertEquals(listOf(79L), requests.loadAll().map { it.recordId })
    }

    @Test
    fun herConfirmedVideoAppointmentsJoinCallOpensTheCall() {
        signIn()
        val call = "https://meet.example.test/ana-2"
        // The !! fails if signIn()'s sync did not store appointment 2.
        val appointment = app.session.appointmentDao.load(2L)!!
        appointment.schedulingStatus = SchedulingStatus.CONFIRMED
        appointment.videoconferenceUrl = call
        // The confirmed status and the call address are written before open(), so the card's first
        // load shows the join-call state.
        app.session.appointmentDao.update(appointment)
        val activity = open()
        val joinCall = string(R.string.patient_dashboard_widget_next_appointment_scheduling_status_confirmed) to
            string(R.string.patient_dashboard_widget_next_appointment_card_button_join_call)
        AppStart.idleUntil { activity.card() == joinCall }
        assertEquals(joinCall, activity.card())

        activity.button()!!.performClick()
        AppStart.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The tap must open the call address stored on the appointment.
        assertEquals(call, page.dataString)
    }
}
