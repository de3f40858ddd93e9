package co.torravel.mivemex.b2b.challenge.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.challenge.JoinStatus
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.SignInScreen
import androidx.viewpager2.widget.ViewPager2
import co.torravel.mivemex.common.ui.component.MivemexTopNav
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer

/** The challenges screen in the patient's dashboard, after the sign-in of Lia (a company's patient whom Rui follows). */
@RunWith(RobolectricTestRunner::class)
class ChallengesFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun PatientDashboardActivity.challenges(): ChallengesFragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment as? ChallengesFragment

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun View.shows(text: String): Boolean = when (this) {
        is TextView -> this.text.toString() == text && isShown
        is ViewGroup -> (0 until childCount).any { getChildAt(it).shows(text) }
        else -> false
    }

    /** The progress that a ranking row shows beside this name. */
    private fun View.rowOf(name: String): String? {
        val list = requireViewById<ViewGroup>(R.id.container)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.shows(name) }?.text(R.id.subtitle)
    }

    /**
     * Opens a joined challenge's details with its card's [open] view; gives the details screen once its ranking is
     * stored. Room's paging source can miss the change of a ranking stored within milliseconds of its first read (as
     * the stand-in answers): the screen is started again, as on coming back to it, and reads what is stored.
     */
    private fun openDetails(controller: ActivityController<PatientDashboardActivity>, open: View): View {
        open.performClick()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager
        AppStart.idleUntil { (host.primaryNavigationFragment as? ChallengeDetailsFragment)?.isResumed == true }
        val details = host.primaryNavigationFragment as ChallengeDetailsFragment
        var stored = false
        details.adapter.addLoadStateListener { stored = stored || it.mediator?.append?.endOfPaginationReached == true }
        AppStart.idleUntil { stored }
        controller.pause().stop().restart().start().resume()
        return details.requireView()
    }

    /** Her dashboard, on the challenges tab. */
    private fun openChallenges(): ActivityController<PatientDashboardActivity> {
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        controller.get().navController.navigate(R.id.patientMivemexCareChallenges)
        AppStart.idleUntil { controller.get().challenges()?.isResumed == true }
        return controller
    }

    /** Joins a card's challenge with its [joinButton]; gives the card's [joinedView] once it shows. */
    private fun View.join(joinButton: Int, joinedView: Int): View {
        val join = requireViewById<View>(joinButton)
        AppStart.idleUntil { join.isShown && join.isEnabled }
        join.performClick()
        return requireViewById<View>(joinedView).also { joined -> AppStart.idleUntil { joined.isShown } }
    }

    /** Lia signed in, having seen the challenges' onboarding. */
    private fun startAsLia(baseUrl: String = StubServer.start()) {
        AppStart.startAsPatient(app, "lia.patient@example.test", "Patient-pass-4", baseUrl)
        app.getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE).edit()
            .putInt("key_patient_challenge_on_boarding_version_value", 1).commit()
    }

    @Test
    fun theChallengesTabShowsHerCompanysEventChallenge() {
        startAsLia()
        // Her professional stored, as the patient sync stores him: the dashboard then gives her the challenges tab.
        AppStart.syncPatientsProfessional(app)
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        AppStart.idleUntil { activity.bottomNav.isShown && activity.findViewById<View>(R.id.patientMivemexCareChallenges) != null }
        activity.requireViewById<View>(R.id.patientMivemexCareChallenges).performClick()

        AppStart.idleUntil { activity.challenges()?.isResumed == true }
        // The screen's lifecycle observer refreshes the challenges, and its collectors draw the company's event
        // challenge's card: not joined yet, so with its join button.
        val view = activity.challenges()!!.requireView()
        AppStart.idleUntil { view.requireViewById<View>(R.id.summaryCard).isShown }
        assertEquals("Winter walk", view.text(R.id.eventName))
        assertEquals("Acme walks a million steps.", view.text(R.id.eventDescription))
        assertTrue(view.requireViewById<View>(R.id.eventJoinButton).isShown)
        controller.pause().stop().destroy()
    }

    @Test
    fun joiningHerEventChallengeTurnsItsCardIntoAJoinedOne() {
        startAsLia()
        val controller = openChallenges()
        val activity = controller.get()
        val screen = activity.challenges()!!
        val join = screen.requireView().requireViewById<View>(R.id.eventJoinButton)
        AppStart.idleUntil { join.isShown && join.isEnabled }

        join.performClick()
        val state = screen.viewModel.uiStateFlow
        AppStart.idleUntil { state.value.eventCommunityChallenge?.joinStatus == JoinStatus.JOINED || state.value.error != null }
        assertEquals(null, state.value.error?.value)
        // The card's join button gives way to the one that opens the joined challenge, and a message tells her.
        AppStart.idleUntil { screen.requireView().requireViewById<View>(R.id.eventLeaveButton).isShown }
        assertEquals(false, join.isShown)
        AppStart.idleUntil { activity.requireViewById<View>(android.R.id.content).shows("You joined Winter walk") }
        AppStart.idleUntil { state.value.showCommunityChallengeJoinedToast == null }
        controller.pause().stop().destroy()
    }

    @Test
    fun theOpenButtonOfHerJoinedEventChallengeShowsItsRanking() {
        startAsLia()
        val controller = openChallenges()
        val activity = controller.get()
        val view = activity.challenges()!!.requireView()
        val open = view.join(R.id.eventJoinButton, R.id.eventLeaveButton)

        val details = openDetails(controller, open)
        assertEquals("Winter walk", details.requireViewById<MivemexTopNav>(R.id.topNav).title)
        // Its ranking, from the challenges service: Marta ahead of Lia, who has just joined.
        AppStart.idleUntil { details.shows("Marta Reis") && details.shows("Lia Costa") }
        assertEquals("31,500", details.rowOf("Marta Reis"))
        assertEquals("0", details.rowOf("Lia Costa"))

        // Its top bar's back button leads back to the challenges.
        val bar = details.requireViewById<MivemexTopNav>(R.id.topNav).topBar
        (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        AppStart.idleUntil { activity.challenges()?.isResumed == true }
        assertTrue(activity.challenges()!!.isResumed)
        controller.pause().stop().destroy()
    }

    @Test
    fun offlineTheDetailsOfHerJoinedChallengeShowHerOwnRowAndTheError() {
        val server = StubServer.startServer(0)
        startAsLia(server.baseUrl())
        val controller = openChallenges()
        val activity = controller.get()
        val view = activity.challenges()!!.requireView()
        val open = view.join(R.id.eventJoinButton, R.id.eventLeaveButton)

        server.stop()
        open.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager
        AppStart.idleUntil { (host.primaryNavigationFragment as? ChallengeDetailsFragment)?.isResumed == true }
        val screen = host.primaryNavigationFragment as ChallengeDetailsFragment
        // No ranking can be fetched: the list says it has no participants and shows her own row; the error shows once.
        val content = activity.requireViewById<View>(android.R.id.content)
        AppStart.idleUntil { content.shows("No participants yet") && content.shows("Lia Costa") && content.shows("Something went wrong. Please try again.") }
        assertEquals("0", screen.requireView().rowOf("Lia Costa"))
        assertTrue(content.shows("Something went wrong. Please try again."))
        assertEquals(null, screen.viewModel.rankingFlow.value.errorEvent)
        controller.pause().stop().destroy()
    }

    @Test
    fun herWeeklyChallengesRankingShowsEachOnesStepsAgainstTheIndividualGoal() {
        startAsLia()
        val controller = openChallenges()
        val activity = controller.get()
        val view = activity.challenges()!!.requireView()
        val joined = view.join(R.id.recurringJoinButton, R.id.joinedView)

        val details = openDetails(controller, joined)
        assertEquals("Acme's week of steps", details.requireViewById<MivemexTopNav>(R.id.topNav).title)
        AppStart.idleUntil { details.shows("Marta Reis") && details.shows("Lia Costa") }
        // The week's individual goal beside each one's steps.
        assertEquals("64,000/50,000", details.rowOf("Marta Reis"))
        assertEquals("0/50,000", details.rowOf("Lia Costa"))
        controller.pause().stop().destroy()
    }

    @Test
    fun herCompanysWeeklyChallengeHasItsCardToJoin() {
        startAsLia()
        val controller = openChallenges()
        val activity = controller.get()
        val screen = activity.challenges()!!
        val view = screen.requireView()
        // The recurring challenge of this week: its card, not joined yet.
        AppStart.idleUntil { view.requireViewById<View>(R.id.detailCard).isShown }
        assertEquals("Acme's week of steps", view.text(R.id.nameView))
        val join = view.requireViewById<View>(R.id.recurringJoinButton)
        assertTrue(join.isShown)

        join.performClick()
        val state = screen.viewModel.uiStateFlow
        AppStart.idleUntil { state.value.recurringCommunityChallenge?.joinStatus == JoinStatus.JOINED || state.value.error != null }
        assertEquals(null, state.value.error?.value)
        // Joined: the card shows so in place of its join button.
        AppStart.idleUntil { view.requireViewById<View>(R.id.joinedView).isShown }
        assertEquals(false, join.isShown)
        controller.pause().stop().destroy()
    }

    @Test
    fun aTappedDayOfHerStarWeekIsTheChosenOne() {
        startAsLia()
        val controller = openChallenges()
        val activity = controller.get()
        val screen = activity.challenges()!!
        val state = screen.viewModel.uiStateFlow
        // The week of her star challenge opens on today.
        AppStart.idleUntil { state.value.starChallenge != null || state.value.error != null }
        assertEquals(LocalDate.now().dayOfWeek, state.value.starChallenge!!.selectedDayOfWeek)

        val (day, view) = if (LocalDate.now().dayOfWeek == DayOfWeek.MONDAY) DayOfWeek.TUESDAY to R.id.tuesday else DayOfWeek.MONDAY to R.id.monday
        screen.requireView().requireViewById<View>(view).performClick()
        AppStart.idleUntil { state.value.starChallenge?.selectedDayOfWeek == day }
        assertEquals(day, state.value.starChallenge!!.selectedDayOfWeek)
        // The details card under the week shows the chosen day.
        val name = day.getDisplayName(TextStyle.FULL, Locale.getDefault())
        AppStart.idleUntil { screen.requireView().text(R.id.detailsDay).contains(name, ignoreCase = true) }
        controller.pause().stop().destroy()
    }

    @Test
    fun aPatientWhoHasNotSeenTheOnboardingSeesItsPagesOnOpeningTheTabAndClosingItMarksItSeen() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        val dashboard = SignInScreen.signIn(app, "lia.patient@example.test", "Patient-pass-4")
        // Frames come as the clock moves (the screens' spinners would otherwise draw for ever within one idle).
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java, dashboard).setup()
        val activity = controller.get()
        AppStart.idleUntil { activity.bottomNav.isShown && activity.findViewById<View>(R.id.patientMivemexCareChallenges) != null }
        activity.requireViewById<View>(R.id.patientMivemexCareChallenges).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager
        fun dialog() = host.fragments.filterIsInstance<ChallengeOnboardingFragment>().firstOrNull()
        AppStart.idleUntil { dialog()?.isResumed == true }
        // The dialog opens on the first of its three pages (a dot each), with its title and its next button.
        val view = dialog()!!.requireView()
        val pager = view.requireViewById<ViewPager2>(R.id.pager)
        AppStart.idleUntil { pager.adapter?.itemCount == 3 }
        assertEquals(3, view.requireViewById<ViewGroup>(R.id.slider).childCount)
        assertEquals(0, pager.currentItem)
        assertTrue(view.shows("Challenges"))
        assertTrue(view.shows("Next"))

        // Next moves through the pages; the last one offers Start instead.
        view.requireViewById<View>(R.id.firstButton).performClick()
        AppStart.idleUntil { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)
        view.requireViewById<View>(R.id.firstButton).performClick()
        AppStart.idleUntil { pager.currentItem == 2 && view.shows("Start") }
        assertEquals(2, pager.currentItem)
        assertEquals(false, view.shows("Next"))

        view.requireViewById<Toolbar>(R.id.title).menu.performIdentifierAction(R.id.close, 0)
        AppStart.idleUntil { dialog() == null && activity.challenges()?.isResumed == true }
        assertEquals(null, dialog())
        val seen = app.getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE)
            .getInt("key_patient_challenge_on_boarding_version_value", 0)
        assertEquals(1, seen)
        controller.pause().stop().destroy()
    }
}
