package co.torravel.mivemex.b2b.challenge.ui

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.challenge.JoinStatus
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import java.time.DayOfWeek
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The challenges screen in the patient's dashboard, after the sign-in of Lia (a company's patient whom Rui follows). */
@RunWith(RobolectricTestRunner::class)
class ChallengesFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun PatientDashboardActivity.challenges(): ChallengesFragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment as? ChallengesFragment

    @Test
    fun theChallengesTabShowsHerCompanysEventChallenge() {
        AppStart.startAsPatient(app, "lia.patient@example.test", "Patient-pass-4")
        // Her professional stored, as the patient sync stores him: the dashboard then gives her the challenges tab.
        AppStart.syncPatientsProfessional(app)
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        AppStart.idleUntil { activity.bottomNav.isShown && activity.findViewById<View>(R.id.patientMivemexCareChallenges) != null }
        activity.requireViewById<View>(R.id.patientMivemexCareChallenges).performClick()

        AppStart.idleUntil { activity.challenges()?.isResumed == true }
        // The screen's lifecycle observer refreshes the challenges: the company's event challenge, not joined yet.
        val state = activity.challenges()!!.viewModel.uiStateFlow
        AppStart.idleUntil { state.value.eventCommunityChallenge != null || state.value.error != null }
        assertEquals(null, state.value.error?.value)
        assertEquals(StringUiText("Winter walk"), state.value.eventCommunityChallenge!!.name)
        assertEquals(JoinStatus.NOT_JOINED, state.value.eventCommunityChallenge!!.joinStatus)
        controller.pause().stop().destroy()
    }

    @Test
    fun aTappedDayOfHerStarWeekIsTheChosenOne() {
        AppStart.startAsPatient(app, "lia.patient@example.test", "Patient-pass-4")
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        activity.navController.navigate(R.id.patientMivemexCareChallenges)
        AppStart.idleUntil { activity.challenges()?.isResumed == true }
        val screen = activity.challenges()!!
        val state = screen.viewModel.uiStateFlow
        // The week of her star challenge opens on today.
        AppStart.idleUntil { state.value.starChallenge != null || state.value.error != null }
        assertEquals(LocalDate.now().dayOfWeek, state.value.starChallenge!!.selectedDayOfWeek)

        val (day, view) = if (LocalDate.now().dayOfWeek == DayOfWeek.MONDAY) DayOfWeek.TUESDAY to R.id.tuesday else DayOfWeek.MONDAY to R.id.monday
        screen.requireView().requireViewById<View>(view).performClick()
        AppStart.idleUntil { state.value.starChallenge?.selectedDayOfWeek == day }
        assertEquals(day, state.value.starChallenge!!.selectedDayOfWeek)
        controller.pause().stop().destroy()
    }
}
