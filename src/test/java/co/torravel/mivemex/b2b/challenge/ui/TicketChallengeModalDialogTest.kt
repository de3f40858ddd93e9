/*
 * Drives Marta's dashboard under Robolectric to the challenges tab, taps the first daily ticket
 * button and inspects the TicketChallengeModalDialog it opens. tapTicketButton() signs her in,
 * marks the onboarding seen, waits for the revoked-subscription destination before navigating, and
 * returns the controller with the nav host's child fragment manager, where the modal is looked up.
 * One test follows the modal's action button to the water-intake screen; the other checks the
 * modal's texts and closes it with its other button.
 */
package co.torravel.mivemex.b2b.challenge.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity
import org.robolectric.Shadows.shadowOf
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The ticket challenge's modal, opened from the challenges screen of Marta (whose partner runs a ticket challenge). */
@RunWith(RobolectricTestRunner::class)
class TicketChallengeModalDialogTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Marta's dashboard, the challenges tab and its first ticket button tapped; gives the dashboard's controller and its nav host's fragments. */
    private fun tapTicketButton(): Pair<ActivityController<PatientDashboardActivity>, FragmentManager> {
        AppStart.startAsPatient(app, "marta.patient@example.test", "Patient-pass-3")
        // Storing version 1 under the onboarding key keeps the onboarding dialog from opening over
        // the tab; commit() writes synchronously, before the activity is built.
        app.getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE).edit()
            .putInt("key_patient_challenge_on_boarding_version_value", 1).commit()
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        // Marta's partner subscription is revoked: the dashboard opens its revoked screen once its state loads, then she taps the tab.
        AppStart.idleUntil { activity.navController.currentDestination?.id == R.id.split_nav_graph_id }
        activity.navController.navigate(R.id.patientMivemexCareChallenges)
        // The modal is later looked for among these child fragments of the nav host, not among the
        // activity's own fragments.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager
        // Waits through the nullable binding chain until dailyButton1 is on screen; the tap below
        // uses !! and would throw if the binding were not there yet.
        AppStart.idleUntil { (host.primaryNavigationFragment as? ChallengesFragment)?.binding?.footerCard?.taskGrid?.dailyButton1?.isShown == true }
        (host.primaryNavigationFragment as ChallengesFragment).binding!!.footerCard.taskGrid.dailyButton1.performClick()
        return controller to host
    }

    @Test
    fun theModalsLogWaterIntakeButtonOpensTheWaterRecordScreen() {
        val (controller, host) = tapTicketButton()
        val activity = controller.get()
        // Waiting for the action button to be shown, not just for the dialog to be added, so its
        // binding is inflated before the click.
        AppStart.idleUntil { host.fragments.any { it is TicketChallengeModalDialog && it.binding?.actionButton?.isShown == true } }

        // single() fails if there is no modal or more than one.
        host.fragments.filterIsInstance<TicketChallengeModalDialog>().single().binding!!.actionButton.performClick()
        // Peeking leaves the started intent queued, so the next line can still take it with
        // nextStartedActivity.
        AppStart.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        // The started intent's target class must be the water-intake activity.
        assertEquals(RecordWaterIntakeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // After its action, the modal is expected to be gone from the nav host's fragments.
        AppStart.idleUntil { host.fragments.none { it is TicketChallengeModalDialog } }
        controller.pause().stop().destroy()
    }

    @Test
    fun aTicketButtonFirstShowsWhatItEarnsAndTheModalCloses() {
        val (controller, host) = tapTicketButton()

        // Same wait as in the other test, so the binding's views are drawn before their texts are
        // read.
        AppStart.idleUntil { host.fragments.any { it is TicketChallengeModalDialog && it.binding?.actionButton?.isShown == true } }
        val modal = host.fragments.filterIsInstance<TicketChallengeModalDialog>().single()
        // For the first daily ticket button, the modal is about logging water and earns one
        // ticket.
        assertEquals("Log the water you drink to earn tickets.", modal.binding!!.subtitleText.text.toString())
        assertEquals("Log water intake", modal.binding!!.actionButton.text.toString())
        assertEquals("1 ticket", modal.binding!!.ticketCountText.text.toString())

        // Tapping button1 must close the modal, checked by waiting until no modal remains in the
        // nav host.
        modal.binding!!.button1.performClick()
        AppStart.idleUntil { host.fragments.none { it is TicketChallengeModalDialog } }
        // Each test destroys its activity at the end.
        controller.pause().stop().destroy()
    }
}
