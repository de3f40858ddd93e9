/*
 * Exercises PatientConversationsFragment inside PatientDashboardActivity, reaching the page
 * through the activity's nav host and that host's primary navigation fragment. One test walks from
 * the patient menu to the list and into a conversation. Another starts a new conversation from the
 * top bar's category dialog, and a third checks the empty state for a patient with no
 * conversations. Each test signs a patient in, builds the dashboard, navigates, waits on
 * conditions that read the page's binding, and takes the controller through pause, stop and
 * destroy.
 */
package co.torravel.mivemex.conversation.view.ui.patient

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.ConversationCategory
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The patient's conversations list, a page of her dashboard, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PatientConversationsFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Returns null while the nav host is missing or while another page is shown, so wait
     * conditions can call it before navigation lands.
     */
    private fun PatientDashboardActivity.conversationsPage(): PatientConversationsFragment? {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) ?: return null
        return host.childFragmentManager.primaryNavigationFragment as? PatientConversationsFragment
    }

    /**
     * Also null when the page has no binding.
     */
    private fun PatientDashboardActivity.conversationsList(): RecyclerView? = conversationsPage()?.binding?.recyclerView

    /** The menu's row titled [title], scrolled into view (the list lays out the rows it shows). */
    private fun PatientDashboardActivity.menuEntry(title: String): View? {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) ?: return null
        // Uses the recycler_view of whichever page is shown, not only the conversations page.
        val list = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return null
        // A row matches by its title view or, if it has none, by its label view.
        fun shown() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            (row.findViewById<TextView>(R.id.title) ?: row.findViewById(R.id.label))?.text?.toString() == title
        }
        // If the entry is not among the laid-out rows, the list jumps to its last row; with no
        // adapter this is position 0. The scroll only shows on a later layout, so the second look
        // may still be null and the caller's wait retries.
        if (shown() == null) list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
        return shown()
    }

    private fun RecyclerView.subjects() =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.title_text)!!.text.toString() }

    @Test
    fun thePatientOpensHerConversationsAndOneOfThem() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()

        // Her menu's conversations entry (under her professional) leads to the list (the graph's chat action).
        activity.navController.navigate(R.id.patientMenuFragment)
        val conversations = app.getString(R.string.patient_menu_entry_conversations)
        AppStart.idleUntil { activity.menuEntry(conversations) != null }
        activity.menuEntry(conversations)!!.performClick()
        // The elvis binds tighter than the comparison, so a missing list counts as zero rows.
        AppStart.idleUntil { activity.conversationsList()?.childCount ?: 0 > 0 }
        assertEquals(R.id.patientConversationsFragment, activity.navController.currentDestination?.id)

        // Her one conversation on the server, fetched and stored by the list's refresh.
        val stored = app.session.conversationDao.loadAll().single()
        val list = activity.conversationsList()!!
        // Exactly one row, showing the stored subject.
        assertEquals(listOf(stored.subject), list.subjects())

        // A tap opens it in the conversation screen.
        list.getChildAt(0).performClick()
        // peek leaves the intent queued; nextStartedActivity then takes it.
        AppStart.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PatientConversationActivity::class.java.name, opened.component?.className)
        assertEquals(stored.conversationId, opened.getStringExtra("parcelable.conversation.id"))
        controller.pause().stop().destroy()
    }

    @Test
    fun thePatientStartsANewConversationOnACategory() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // The professional sync is skipped here, and navigation goes straight to the list.
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        activity.navController.navigate(R.id.patientConversationsFragment)
        // The wait ends once the conversations page is shown and has a binding.
        AppStart.idleUntil { activity.conversationsPage()?.binding != null }
        val page = activity.conversationsPage()!!
        val newConversation = page.binding!!.appBar.topBar.menu.findItem(R.id.conversation_patient_home_new_conversation)

        // Ana may write (her conversations are on), so the top bar offers a new conversation.
        AppStart.idleUntil { newConversation.isVisible }
        assertTrue(newConversation.isVisible)
        // Called on the page directly rather than through a toolbar click.
        page.onOptionsItemSelected(newConversation)
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // The categories offered leave the food diary out; the first is the meal plan.
        assertEquals(ConversationCategory.values().size - 1, dialog.listView.adapter.count)
        // The adapter's own view for row 0 is passed, so the click listener receives a real row.
        dialog.listView.performItemClick(dialog.listView.adapter.getView(0, null, dialog.listView), 0, 0)

        AppStart.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PatientConversationActivity::class.java.name, opened.component?.className)
        assertEquals(ConversationCategory.MEAL_PLAN.code, opened.getIntExtra("parcelable.enum.conversation_category", -1))
        assertEquals("patient_conversations", opened.getStringExtra("param_source"))
        controller.pause().stop().destroy()
    }

    @Test
    fun aPatientWithoutConversationsSeesTheEmptyList() {
        // A second patient account, whose conversations are checked against an empty server list.
        AppStart.startAsPatient(app, "joao.patient@example.test", "Patient-pass-2")
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        activity.navController.navigate(R.id.patientConversationsFragment)
        // The wait is on the empty view itself, so it ends only once loading has finished with
        // nothing.
        AppStart.idleUntil { activity.conversationsPage()?.binding?.fragmentPatientConversationsEmpty?.visibility == View.VISIBLE }

        // João has none on the server: once loaded, the list says so instead of loading on.
        val binding = activity.conversationsPage()!!.binding!!
        assertEquals(View.VISIBLE, binding.fragmentPatientConversationsEmpty.visibility)
        assertEquals(0, binding.recyclerView.adapter!!.itemCount)
        // Nothing was stored locally either.
        assertTrue(app.session.conversationDao.loadAll().isEmpty())
        controller.pause().stop().destroy()
    }
}
