/*
 * Opens the care family of a patient whose company has the family add-on, in the way a user would:
 * by clicking the family banner row on the dashboard's home list. The screen must then show the
 * family's code, its member and its texts. In the second test, tapping the invite must start a
 * single share chooser that carries the family's link. openFamily waits for two things in order:
 * first for the banner row to be bound, then for the fragment to be resumed with its content
 * loaded. The tests only read the screen after that.
 */
package co.torravel.mivemex.nutriumcare.family.ui

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The care family of Lia, whose company has the family add-on, opened from her dashboard's family banner. */
@RunWith(RobolectricTestRunner::class)
class MivemexCareFamilyFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * The primary navigation fragment of the nav host's child manager is the fragment currently
     * shown, which lets callers check its type; the !! fails if the activity has no nav host.
     */
    private fun PatientDashboardActivity.page() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment

    /** Her dashboard, on her family as the home page's family banner opens it. */
    private fun openFamily(): PatientDashboardActivity {
        AppStart.startAsPatient(app, "lia.patient@example.test", "Patient-pass-4")
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val banner = app.getString(R.string.give_a_better_life_to_the_ones_you_love)
        // The lambda scans the list again on each call because rows are bound after the activity
        // starts. It returns null while the list is absent or while no bound child has the
        // banner's title; only children that are attached are searched.
        val row = {
            activity.findViewById<RecyclerView>(R.id.recycler_view)?.let { list ->
                (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.widget_title)?.text?.toString() == banner }
            }
        }
        // The click is made only once the row exists, since the row is found again right before
        // the click.
        AppStart.idleUntil { row() != null }
        row()!!.performClick()
        // Being resumed alone is not enough: the member's name appears only once the family data
        // has loaded.
        AppStart.idleUntil { (activity.page() as? MivemexCareFamilyFragment)?.isResumed == true && "Tiago Costa" in ComposeNodes.texts(activity) }
        return activity
    }

    @Test
    fun herFamilyBannerOpensHerFamilyWithItsMembersAndCode() {
        val activity = openFamily()
        assertEquals(R.id.patientMivemexCareFamilyFragment, activity.navController.currentDestination?.id)
        val texts = ComposeNodes.texts(activity)
        // The family that the server holds for her: its code, its member, and the invite while there is room.
        for (text in listOf("LIA-FAM-1", "Tiago Costa", app.getString(R.string.invite_family_member), app.getString(R.string.your_mivemex_care_family))) {
            assertTrue("$text in $texts", text in texts)
        }
    }

    @Test
    fun herInviteSharesTheFamilysLinkOnce() {
        val activity = openFamily()
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.invite_family_member)))
        // The chooser is started asynchronously after the tap, so this waits until an activity
        // start has been recorded.
        AppStart.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed overload of getParcelableExtra is newer, so the deprecated one is used here.
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The link is built from the family's code and put into the invitation message as its one
        // format argument.
        assertEquals(app.getString(R.string.mivemex_care_family_invitation_message, "https://family.example.test/LIA-FAM-1"), shared.getStringExtra(Intent.EXTRA_TEXT))
        // The event is consumed: the screen shares nothing more until the next tap.
        ComposeNodes.advance(500)
        // Each read of nextStartedActivity consumes one recorded start, so a null after half a
        // second means the tap started exactly one activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
