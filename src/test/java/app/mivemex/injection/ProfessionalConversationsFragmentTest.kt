/*
 * Signs a professional in against the stub server, opens the dashboard on its first page and finds
 * the "Meal plan questions" row in that page's fragment. Tapping the row's clickable ancestor must
 * start ProfessionalConversationActivity with the id of the stored conversation that has that
 * subject. Both waits are polled with AppStart.idleUntil, because neither the list row nor the
 * started activity is there right after the calls that cause them.
 */
package app.mivemex.injection

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity
import conversation.ConversationEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The professional's conversations page of the dashboard: a tapped conversation opens in the conversation screen. */
@RunWith(RobolectricTestRunner::class)
class ProfessionalConversationsFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The view under [view] whose text is [text]. */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        // Searches depth-first over children in order, so the first match wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aTappedConversationOpensInTheConversationScreen() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")
        val dashboard = Robolectric.buildActivity(ProfessionalDashboardActivity::class.java).setup().get()
        dashboard.onPageRequested(0)
        // Rechecked on every poll, because the fragment under tag "f0" and its view may not exist
        // yet; until they do, this gives null.
        fun row() = (dashboard.supportFragmentManager.findFragmentByTag("f0") as? ProfessionalConversationsFragment)?.view
            ?.let { find(it, "Meal plan questions") }
        AppStart.idleUntil { row() != null }

        var card: View = row()!!
        // The matched text view itself takes no clicks, so this walks up the parents until one has
        // a click listener.
        while (!card.hasOnClickListeners()) card = card.parent as View
        card.performClick()
        AppStart.idleUntil { shadowOf(dashboard).peekNextStartedActivity() != null }
        val opened = shadowOf(dashboard).nextStartedActivity
        assertEquals(ProfessionalConversationActivity::class.java.name, opened.component!!.className)
        val stored = app.session.conversationDao.loadAll().map { it as ConversationEntity }.single { it.subject == "Meal plan questions" }
        // The conversation is passed by its server id under "parcelable.conversation.id".
        assertEquals(stored.conversationId, opened.getStringExtra("parcelable.conversation.id"))
    }
}
