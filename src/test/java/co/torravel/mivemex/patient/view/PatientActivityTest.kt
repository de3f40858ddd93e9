/*
 * Drives the professional's patient screen against the server. Setup sets the base address,
 * installs services and providers, and signs a professional in. The first test goes through the
 * dashboard: the inbox page stores the conversations and the patients page lists the patients, and
 * clicking a patient starts PatientActivity. It then archives a conversation by long click and
 * checks both the local row and the server's answer. The other tests store the professional and
 * run PatientUpdateService directly, then open PatientActivity with the patient id extra. They
 * cover a pull-to-refresh fetch, tag removal after an update broadcast, and the order of
 * conversations with and without messages.
 */
package co.torravel.mivemex.patient.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.adapters.ListenerDispatcher
import app.conversation2.ConversationRepository
import app.mivemex.injection.ProfessionalConversationsFragment
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity
import co.torravel.mivemex.enums.ConversationCategory
import co.torravel.mivemex.enums.ConversationType
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.enums.PatientProfilePageType
import co.torravel.mivemex.enums.ProfessionalStatus
import co.torravel.mivemex.patient.service.PatientUpdateService
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import conversation.ConversationEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import patient.profile.PatientInformationFragment
import professional.ProfessionalProfile
import stubs.server.StubServer

/** The professional's patient screen, opened from the patients list: the patient and the conversations, archived by long click. */
@RunWith(RobolectricTestRunner::class)
class PatientActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The view under [view] whose text is [text]. */
    private fun find(view: View?, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Before
    fun signIn() {
        // Set before services and providers are installed, so any client they build uses the
        // server's address.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")
    }

    @Test
    fun aPatientOpenedFromTheListShowsTheirConversationsAndOneIsArchivedByLongClick() {
        val dashboard = Robolectric.buildActivity(ProfessionalDashboardActivity::class.java).setup().get()
        // The inbox stores the conversations and their last messages; the patients page stores and lists the patients.
        dashboard.onPageRequested(0)
        // Waiting for the subject means the conversations have been stored before the patient
        // screen reads them.
        AppStart.idleUntil { find((dashboard.supportFragmentManager.findFragmentByTag("f0") as? ProfessionalConversationsFragment)?.view, "Meal plan questions") != null }
        dashboard.onPageRequested(1)
        AppStart.idleUntil { find(dashboard.supportFragmentManager.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.patients_list), "Ana Sousa") != null }
        find(dashboard.supportFragmentManager.findFragmentByTag("f1")!!.view, "Ana Sousa")!!.performClick()
        // Idling lets the click's activity start be recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The activity is built from exactly the intent that the click started.
        val patient = Robolectric.buildActivity(PatientActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        assertEquals("Ana Sousa", patient.nameView.text.toString())
        // The first page is the patient's information.
        val information = patient.supportFragmentManager.fragments.filterIsInstance<PatientInformationFragment>().single()
        assertTrue(find(information.view, "ana.patient@example.test") != null)
        patient.viewPager.currentItem = PatientProfilePageType.CONVERSATIONS.code
        AppStart.idleUntil { find(patient.currentFragment?.view, "Meal plan questions") != null }
        // The row's preview is the last message, the professional's own.
        assertTrue(find(patient.currentFragment!!.view, app.getString(R.string.view_word_you) + ": Yes, same quantity.") != null)

        var card = find(patient.currentFragment!!.view, "Meal plan questions")!!
        // Walks up from the subject's text view to the nearest ancestor that is long-clickable,
        // which is the view that receives the long click.
        while (!card.isLongClickable) card = card.parent as View
        card.performLongClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // Archived conversations leave this list, so an empty adapter means the archive has
        // finished.
        AppStart.idleUntil { patient.currentFragment!!.adapter.items.isEmpty() }

        // Only one conversation is stored, and single() fails if there are more.
        assertTrue((app.session.conversationDao.loadAll().single() as ConversationEntity).archived)
        // Reads through the same service the screen's repository used, so the answer reflects what
        // the archive sent.
        val archivedOnServer = (patient.currentFragment!!.conversationRepository as ConversationRepository).service
            .professionalConversations(true, 10).blockingGet().conversations
        assertEquals(listOf("Meal plan questions"), archivedOnServer.map { it.subject })
    }

    @Test
    fun pullingTheConversationsDownFetchesThemFromTheServer() {
        // Rui's profile and Ana as the professional's and the patient's refreshes store them; no conversation is stored yet.
        app.session.professionalDao.insertOrReplace(ProfessionalProfile().apply {
            // Stored so that the screen finds a synced, enabled professional without a
            // professional refresh.
            recordId = 1L; name = "Rui Matos"; gender = Gender.MALE; status = ProfessionalStatus.ACTIVE; avatarUrl = ""; isEnabled = true; isSynced = true
        })
        val work = Intent(app, PatientUpdateService::class.java).putExtra("service.patient.update_extra_patient_id", 1L)
        // Stores the patient and the patient's tags directly, without the dashboard.
        Robolectric.buildService(PatientUpdateService::class.java, work).create().get().onHandleWork(work)
        val intent = Intent(app, PatientActivity::class.java).putExtra("patient_activity.extra_patient_id", 1L)
        val patient = Robolectric.buildActivity(PatientActivity::class.java, intent).setup().get()
        patient.viewPager.currentItem = PatientProfilePageType.CONVERSATIONS.code
        AppStart.idleUntil { patient.currentFragment?.view != null }
        val conversations = patient.currentFragment!!
        // Nothing is stored locally yet, so the list starts empty.
        assertTrue(conversations.adapter.items.isEmpty())

        // Calls the fragment's refresh as a pull-down would.
        ListenerDispatcher(conversations, 6).onRefresh()
        AppStart.idleUntil { find(conversations.view, "Meal plan questions") != null }
        // After the refresh, the list holds exactly the server's one conversation.
        assertEquals(listOf("Meal plan questions"), conversations.adapter.items.map { it.subject })
    }

    @Test
    fun tagsTheRefreshNoLongerFindsAreNoLongerShown() {
        app.session.professionalDao.insertOrReplace(ProfessionalProfile().apply {
            recordId = 1L; name = "Rui Matos"; gender = Gender.MALE; status = ProfessionalStatus.ACTIVE; avatarUrl = ""; isEnabled = true; isSynced = true
        })
        val work = Intent(app, PatientUpdateService::class.java).putExtra("service.patient.update_extra_patient_id", 1L)
        Robolectric.buildService(PatientUpdateService::class.java, work).create().get().onHandleWork(work)
        val intent = Intent(app, PatientActivity::class.java).putExtra("patient_activity.extra_patient_id", 1L)
        val patient = Robolectric.buildActivity(PatientActivity::class.java, intent).setup().get()
        // Idling lets the tags load before they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(find(patient.tagsView, "Vegetarian") != null)

        // The refresh stores Ana without her tag and tells the screen.
        app.session.taggedPatientDao.deleteByPatientId(1L)
        // Same action and code as the service's success broadcast, but with no patient id extra;
        // the screen reloads its tags on it anyway.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("service.patient.update").putExtra("service.result_code", 1))
        shadowOf(Looper.getMainLooper()).idle()
        // The reload reads the links stored after the deletion, so the tag is gone from the view.
        assertTrue(find(patient.tagsView, "Vegetarian") == null)
    }

    @Test
    fun aConversationWithoutMessagesIsListedAfterTheFetchedOne() {
        app.session.professionalDao.insertOrReplace(ProfessionalProfile().apply {
            recordId = 1L; name = "Rui Matos"; gender = Gender.MALE; status = ProfessionalStatus.ACTIVE; avatarUrl = ""; isEnabled = true; isSynced = true
        })
        val work = Intent(app, PatientUpdateService::class.java).putExtra("service.patient.update_extra_patient_id", 1L)
        Robolectric.buildService(PatientUpdateService::class.java, work).create().get().onHandleWork(work)
        // A conversation of Ana's stored before any message of it.
        app.session.conversationDao.insert(ConversationEntity("Started here", ConversationCategory.MEAL_PLAN.code).apply { patientId = 1L; typeId = ConversationType.INDIVIDUAL.code })
        val intent = Intent(app, PatientActivity::class.java).putExtra("patient_activity.extra_patient_id", 1L)
        val patient = Robolectric.buildActivity(PatientActivity::class.java, intent).setup().get()
        patient.viewPager.currentItem = PatientProfilePageType.CONVERSATIONS.code
        // The local conversation shows before any fetch.
        AppStart.idleUntil { find(patient.currentFragment?.view, "Started here") != null }
        val conversations = patient.currentFragment!!

        // The server's conversation joins it: the one with messages first, the one without last.
        ListenerDispatcher(conversations, 6).onRefresh()
        AppStart.idleUntil { find(conversations.view, "Meal plan questions") != null }
        // The fetched conversation, which has messages, sorts before the local one, which has
        // none.
        assertEquals(listOf("Meal plan questions", "Started here"), conversations.adapter.items.map { it.subject })
    }
}
