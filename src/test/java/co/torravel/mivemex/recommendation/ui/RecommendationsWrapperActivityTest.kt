/*
 * Robolectric tests that sign a patient in against a local server, sync her professional and her
 * conversations, and click the open-recommendations button on her conversation screen. They then
 * check the RecommendationsWrapperActivity that the click starts, and the RecommendationsFragment
 * hosted inside it. openFromMessage is the shared path: it waits until the button is shown, runs
 * an optional hook just before the click, and returns the wrapper host's single child fragment.
 * Each controller a test sets up is recorded in started, and destroy tears them down after the
 * test. shown and shownTexts lay a view tree out before walking it, so checks read only views that
 * are visible.
 */
package co.torravel.mivemex.recommendation.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity
import co.torravel.mivemex.conversation.worker.SyncPatientConversationsWorker
import co.torravel.mivemex.message.service.MessageUpdateService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer

/** The recommendations of a company patient, opened from her conversation's recommendations message. */
@RunWith(RobolectricTestRunner::class)
class RecommendationsWrapperActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Controllers set up during a test, in order; destroy pauses, stops and destroys each one
     * after the test so no activity or fragment outlives it.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun destroy() = started.forEach { it.pause().stop().destroy() }

    /** [view] and its shown descendants, laid out first. */
    private fun shown(view: View): List<View> {
        // The width is exactly 1080 px and the height at most 4000 px, and layout uses the
        // measured height. List views create their rows only when laid out, so without this step
        // freshly bound rows would not yet exist as children.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
        // A view that is not VISIBLE is dropped together with its whole subtree, so texts inside a
        // hidden container never count. A visible group lists itself, then its children
        // depth-first in index order.
        fun walk(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList()
            else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()
        return walk(view)
    }

    private fun shownTexts(view: View) = shown(view).filterIsInstance<TextView>()

    /** Lia opens her conversation's recommendations message, as the app starts it ([beforeOpen] runs before the click). */
    private fun openFromMessage(server: StubServer = StubServer.startServer(0), beforeOpen: () -> Unit = {}): RecommendationsFragment {
        // The login step, the professional sync and the conversation sync run in this order.
        // Afterwards exactly one conversation must be stored, because single() below throws on
        // zero or several.
        AppStart.startAsPatient(app, "lia.patient@example.test", "Patient-pass-4", server.baseUrl())
        AppStart.syncPatientsProfessional(app)
        AppStart.runWorker(app, SyncPatientConversationsWorker::class.java)
        AppStart.forgetJobIntentEnqueuers()
        val conversation = app.session.conversationDao.loadAll().single()
        val chat = Robolectric.buildActivity(PatientConversationActivity::class.java,
            Intent(app, PatientConversationActivity::class.java).putExtra("parcelable.conversation.id", conversation.conversationId))
        started += chat.setup()
        val work = Intent(app, MessageUpdateService::class.java).putExtra("parcelable.conversation.id", conversation.conversationId)
        // The message work is run directly on a created service instance with the same
        // conversation id, so the conversation's messages are loaded without going through any
        // scheduler.
        Robolectric.buildService(MessageUpdateService::class.java, work).create().get().onHandleWork(work)
        val list = chat.get().binding.activityPatientConversationRvMessages
        val open = app.getString(R.string.message_action_button_open_recommendations)
        // The button is looked up anew on each call, by its visible text against the string
        // resource, because the list may rebind its rows between checks.
        fun button() = shownTexts(list).firstOrNull { it.text.toString() == open }
        AppStart.idleUntil { button() != null }
        // The hook runs once the button is shown but before the click. This lets a test change
        // conditions, such as stopping the server, that only the recommendations screen will then
        // meet.
        beforeOpen()
        button()!!.performClick()

        val intent = shadowOf(chat.get()).nextStartedActivity
        assertEquals(RecommendationsWrapperActivity::class.java.name, intent.component!!.className)
        // The default of true passed to getBooleanExtra makes a missing is_root extra fail this
        // check, just as an explicit true would.
        assertEquals(false, intent.getBooleanExtra("is_root", true))
        val screen = Robolectric.buildActivity(RecommendationsWrapperActivity::class.java, intent)
        started += screen.setup()
        val host = screen.get().supportFragmentManager.findFragmentById(R.id.recommendations_wrapper_host)!!
        // The host fragment must hold exactly one child, the recommendations fragment; single()
        // fails on none or several, and the cast fails on another type.
        return host.childFragmentManager.fragments.single() as RecommendationsFragment
    }

    @Test
    fun aCompanyPatientSeesHerNextGoalsAndForbiddenFoodsFromHerMessage() {
        val fragment = openFromMessage()

        // The wait ends only when both adapters hold two items, which is what the server returns
        // for this patient.
        AppStart.idleUntil { fragment.nextGoalsAdapter.itemCount == 2 && fragment.forbiddenFoodsAdapter.itemCount == 2 }
        val shown = shownTexts(fragment.requireView()).map { it.text.toString() }
        // Her goals, the nearest deadline first, and her forbidden foods; no empty text.
        assertEquals(listOf("Cook dinner at home five days a week", "Drink two litres of water a day"),
            shown.filter { it == "Cook dinner at home five days a week" || it == "Drink two litres of water a day" })
        assertTrue(shown.toString(), shown.containsAll(listOf("Peanuts", "Shellfish")))
        // With data loaded, the fragment's empty-state text must not be among the shown texts.
        assertTrue(app.getString(R.string.card_information_recommendations_message) !in shown)
    }

    @Test
    fun theRootScreenShowsItsMenuAgainWhenItsViewIsMadeAgain() {
        // No server URL is given here: the root screen is built directly with is_root true, not
        // reached from a message.
        AppStart.startAsPatient(app, "lia.patient@example.test", "Patient-pass-4")
        val screen = Robolectric.buildActivity(RecommendationsWrapperActivity::class.java,
            Intent(app, RecommendationsWrapperActivity::class.java).putExtra("is_root", true))
        started += screen.setup()
        val host = screen.get().supportFragmentManager.findFragmentById(R.id.recommendations_wrapper_host)!!
        val fragment = host.childFragmentManager.fragments.single() as RecommendationsFragment
        assertTrue(fragment.binding!!.topNav.topBar.menu.findItem(R.id.chat) != null)

        // As on a return from the back stack: the view goes and a new one is made.
        host.childFragmentManager.beginTransaction().detach(fragment).commitNow()
        // Detach and attach with commitNow destroy the fragment's view and create a new one
        // synchronously. The check below therefore reads a fresh binding, whose menu must have
        // been set up again during view creation.
        host.childFragmentManager.beginTransaction().attach(fragment).commitNow()

        assertTrue(fragment.binding!!.topNav.topBar.menu.findItem(R.id.chat) != null)
    }

    /** Her message's screen with its two goals, then "see all": the sheet's list of her goals. */
    private fun openGoalsSheet(): ListView {
        val fragment = openFromMessage()
        AppStart.idleUntil { fragment.nextGoalsAdapter.itemCount == 2 }

        // The click on the second image is what opens the sheet. The sheet's list is then looked
        // for among the shown views of the activity's window.
        fragment.binding!!.secondImage.performClick()
        val decor = fragment.requireActivity().window.decorView
        AppStart.idleUntil { shown(decor).any { it is ListView } }
        // single fails if more than one shown ListView is found.
        return shown(decor).single { it is ListView } as ListView
    }

    @Test
    fun seeAllOpensTheSheetOfHerGoals() {
        val sheet = shownTexts(openGoalsSheet()).map { it.text.toString() }
        // The header title must be the first shown text, so the header comes before every goal
        // row.
        assertEquals(app.getString(R.string.dialog_goals_header_title), sheet.first())
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Cook dinner at home five days a week", "Drink two litres of water a day")))
    }

    @Test
    fun aGoalRowReusedForAnotherGoalShowsThatGoal() {
        val sheet = openGoalsSheet()
        // As the list does on a scroll: the first goal's row is handed back for the second goal.
        val texts = { row: View -> shownTexts(row).map { it.text.toString() } }
        val second = texts(sheet.adapter.getView(2, null, sheet))
        // The row built for position 1 is passed back as the convert view for position 2. Its
        // texts must equal those of a fresh row for position 2, which fails if the adapter leaves
        // any field of the old goal unbound.
        assertEquals(second, texts(sheet.adapter.getView(2, sheet.adapter.getView(1, null, sheet), sheet)))
    }

    @Test
    fun withTheServerOutOfReachTheScreenSaysSoAndShowsTheEmptyText() {
        val server = StubServer.startServer(0)
        // The server stops only after the conversation and its button have loaded, so the
        // recommendations request is the only one that fails.
        val fragment = openFromMessage(server) { server.stop() }

        // The lambda returns null while no snackbar text view exists, which is what the wait below
        // polls on.
        val snackbar = { fragment.requireActivity().window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        AppStart.idleUntil { snackbar() != null }
        assertEquals(app.getString(R.string.service_error_title), snackbar())
        val shown = shownTexts(fragment.requireView()).map { it.text.toString() }
        // When loading fails, the fragment shows its empty-state text alongside the error
        // snackbar.
        assertTrue(shown.toString(), app.getString(R.string.card_information_recommendations_message) in shown)
    }
}
