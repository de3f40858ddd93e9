/*
 * Tests the confirm-email step of a booking through AppointmentTimerViewModel, built with the
 * saved-state arguments of a 30-minute appointment three days ahead at 10:00. Before each test,
 * Booking.start prepares the app and the stored patient is saved with emailConfirmed false, so
 * every flow starts unconfirmed. Intents go through ConfirmEmailIntentHandler, and results are
 * read from uiState once idleUntil sees a triggered event. The tests cover confirmation and
 * navigation up to root on a resend, the next screen on a check with internet, a toast without a
 * network, and an expired countdown for a request created 16 minutes earlier.
 */
package scheduleappointment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.database.transactions.TransactionRunner
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.di2.ServiceProviderImpl
import app.events2.OnConfirmEmailEvent
import app.events2.OnResendConfirmationEmailEvent
import app.timer.AppointmentTimerViewModel
import app.ui.event.Event
import app.ui.event.TriggeredEvent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.welranor.data.network.NutritionServiceRequestsService
import ellerix.ActionUiState
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import nutrition.model.NutritionRequest
import nutrition.model.NutritionServiceProfessional
import nutrition.servicerequest.manager.WelraNorManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import scheduleappointment.confirmation.ConfirmationNavigationEvent
import scheduleappointment.confirmation.ConfirmEmailIntentHandler

/** The confirm-email step of a booking: the resend, the check once confirmed and without a network, and the request's expiry. */
@RunWith(RobolectricTestRunner::class)
class AppointmentTimerViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent
    /**
     * Truncated to a whole hour, so the millis passed to the view model and the time given to the
     * stored request in the expiry test refer to the same instant.
     */
    private val at = LocalDateTime.now().plusDays(3).withHour(10).withMinute(0).withSecond(0).withNano(0)

    @Before
    fun start() {
        Booking.start(app)
        val patients = component.patientDataSourceProvider.get()
        // blockingAwait stores the unconfirmed patient before any view model is built.
        patients.savePatient(patients.requirePatient().blockingGet().apply { emailConfirmed = false }).blockingAwait()
    }

    private fun waiting(): AppointmentTimerViewModel {
        // The appointment time is turned into millis through the system zone;
        // observations_url_encoded is passed as null.
        val args = SavedStateHandle(mapOf(
            "professionalId" to 1L, "durationInMinutes" to 30, "specialityId" to 2, "languageId" to 2,
            "dateTimeInUtcMillis" to at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), "observations_url_encoded" to null
        ))
        return LauncherViewModelComponent(component, args)
            .hiltViewModelMap[AppointmentTimerViewModel::class.java]!!.get() as AppointmentTimerViewModel
    }

    @Test
    fun aResendForAnAccountTheServerKnowsConfirmedConfirmsItAndLeavesTheFlow() {
        val viewModel = waiting()
        // The handler is invoked directly with the event, and its effects arrive asynchronously,
        // hence the wait for navigation.
        ConfirmEmailIntentHandler(viewModel)(OnResendConfirmationEmailEvent)

        AppStart.idleUntil { viewModel.uiState.value.navigationEvent is TriggeredEvent }
        val state = viewModel.uiState.value
        assertEquals(ConfirmationNavigationEvent.NavigateUpUntilRoot, (state.navigationEvent as TriggeredEvent).value)
        // Besides navigating, the resend fires the email-confirmed event, resets the resend status
        // to NONE and stores the patient as confirmed, as the next line reads back.
        assertEquals(Event.Triggered, state.emailConfirmedEvent)
        assertEquals(ActionUiState.ResendStatus.NONE, state.resendStatus)
        assertTrue(component.patientDataSourceProvider.get().requirePatient().blockingGet().emailConfirmed)
    }

    @Test
    fun aCheckOnceTheServerHasTheEmailConfirmedGoesOnToTheScheduledScreen() {
        // Robolectric's network has no internet capability until one is given: the check asks for it.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // The capability is set on the active network before the view model is built, so the check
        // finds internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        val viewModel = waiting()
        ConfirmEmailIntentHandler(viewModel)(OnConfirmEmailEvent)

        AppStart.idleUntil { viewModel.uiState.value.navigationEvent is TriggeredEvent }
        // The event is checked only by its type, ElleRix.
        assertTrue((viewModel.uiState.value.navigationEvent as TriggeredEvent).value is ConfirmationNavigationEvent.ElleRix)
        assertTrue(component.patientDataSourceProvider.get().requirePatient().blockingGet().emailConfirmed)
    }

    @Test
    fun aCheckWithoutANetworkSaysSoAndLetsThePatientTryAgain() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With every network cleared, the check has no connection at all.
        shadowOf(connectivity).clearAllNetworks()
        val viewModel = waiting()
        ConfirmEmailIntentHandler(viewModel)(OnConfirmEmailEvent)

        AppStart.idleUntil { viewModel.uiState.value.toastEvent is TriggeredEvent }
        val state = viewModel.uiState.value
        // The toast carries the no-connection string resource, while the resend status stays NONE
        // and no navigation is triggered, so the patient can try again.
        assertEquals(ResourceString(R.string.no_connection_error), (state.toastEvent as TriggeredEvent).value)
        assertEquals(ActionUiState.ResendStatus.NONE, state.resendStatus)
        assertTrue(state.navigationEvent !is TriggeredEvent)
    }

    @Test
    fun theCountdownEndsInTheExpiredStateWhenTheWaitIsOver() = runBlocking {
        val db = component.appDatabaseProvider.get()
        // Built by hand over the app database and Retrofit to store the request whose creation
        // time the countdown is measured from.
        val requests = WelraNorManagerImpl(
            ServiceProviderImpl(), TransactionRunner(db),
            component.retrofitProvider.get().create(NutritionServiceRequestsService::class.java), db.welraNorDao(), db.nutritionServiceProfessionalDao()
        )
        // Created 16 minutes ago, so the wait is already over when the countdown starts and it
        // shows 00:00.
        val createdAt = LocalDateTime.now().minusMinutes(16)
        requests.insertWelraNor(NutritionRequest(7, 0, at, NutritionServiceProfessional(1, "Rui Matos", "", null), createdAt))
        val viewModel = waiting()

        // The state is read right after this call without waiting, so the expired state must be
        // set synchronously.
        viewModel.setConfirmStateAndStartTimerCountdown(false)

        val state = viewModel.uiState.value
        assertEquals(ActionUiState.ActionStatus.ActionStatusIdle, state.status)
        assertEquals("00:00", state.countdown)
        // The email shown is the signed-in patient's, read from the stored patient.
        assertEquals("ana.patient@example.test", state.email)
    }
}
