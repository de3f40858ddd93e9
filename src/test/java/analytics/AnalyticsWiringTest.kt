/*
 * Tests the analytics tracker that the app's component hands out, against the analytics database
 * it writes to and a StubServer it flushes to. setUp enables the tracker and sets an onboarding
 * user. Each test then tracks events and waits for them to be stored, since the tracker writes in
 * the background. It checks the stored users and properties and what a flush deletes or keeps. The
 * cases are storing and sending, one user row per onboarding company, consent that holds events
 * back, and a send that the server refuses.
 */
package analytics

import analytics.events.VisitScreenGenderInput
import analytics.events2.AnalyticsTracker
import analytics.events2.EventProperty
import analytics.events2.JsonPropertiesProvider
import analytics.events2.MivemexAnalyticsUser
import analytics.events2.NamedEvent
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import co.torravel.mivemex.Application
import co.torravel.mivemex.analytics.data.local.db.AnalyticsDatabase
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Events tracked through the tracker that the app's graph hands out reach the local analytics
 * database, and a flush sends them to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsWiringTest {

    private lateinit var tracker: AnalyticsTracker
    private lateinit var db: AnalyticsDatabase

    /**
     * The onboarding company id 3 is what the second test changes to 4 to get a second user row.
     */
    private val user = MivemexAnalyticsUser(
        id = "42",
        accountType = "patient",
        patientId = 7L,
        onboardingUser = MivemexAnalyticsUser.OnboardingUser(id = "partner-9", email = null, type = "partner", companyId = 3),
    )

    /**
     * A custom event with one JSON property. The last test checks that the property survives
     * storage.
     */
    private object OpenedDiary : NamedEvent(name = "open_diary"), JsonPropertiesProvider {
        override val jsonProperties: Set<EventProperty<JsonElement>> = setOf(EventProperty("source", JsonPrimitive("menu")))
    }

    @Before
    fun setUp() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        val component = ApplicationProvider.getApplicationContext<Application>().generatedComponent() as AppComponent
        tracker = component.analyticsManager.get()
        db = component.analyticsDatabaseProvider.get()
        // Tracking is enabled and the observer is set before any test tracks, so the first test
        // finds this user's onboarding data on the stored row.
        tracker.setEnabled(true)
        tracker.setObserver(user)
    }

    /** The tracker writes on the application scope: waits until the stored events reach [count]. Room reads stay off the main thread. */
    private fun awaitStored(count: Int, stored: suspend () -> Int) = runBlocking(Dispatchers.IO) {
        // Polls up to 100 times, 50 ms apart, for about five seconds in all, and returns as soon
        // as the count matches exactly. A count that overshoots keeps polling and then fails.
        repeat(100) {
            if (stored() == count) return@runBlocking
            Thread.sleep(50)
        }
        fail("the tracked events were not stored")
    }

    @Test
    fun anOnboardingEventIsStoredWithItsUserAndSentOnFlush() = runBlocking(Dispatchers.IO) {
        tracker.track(VisitScreenGenderInput)
        // The count comes from the events of the last stored user. It stays 0 while no user is
        // stored yet.
        awaitStored(1) { db.userDao.getLastId()?.let { db.eventDao.getByUserId(it).size } ?: 0 }

        val queued = db.userDao.getCurrent()!!
        assertEquals("partner-9", queued.user.uuid)
        assertEquals(3, queued.user.companyId)
        // The onboarding user's id is also stored as the partner_user_id user property.
        assertEquals(JsonPrimitive("partner-9"), queued.userProperties.single { it.name == "partner_user_id" }.value)
        val event = db.eventDao.getByUserId(queued.user.id!!).single().event
        assertEquals("visit_onboarding_gender", event.name)
        assertEquals(false, event.alwaysSend)

        // What FlushMivemexEventsWorker runs: the server answers, and the sent events are deleted.
        tracker.flush()
        // Emptiness is checked right after flush returns, with no waiting, so flush is expected to
        // finish its send and delete before returning.
        assertTrue(db.eventDao.getByUserId(queued.user.id!!).isEmpty())
    }

    @Test
    fun theSameOnboardingUserIsReusedAndAnotherCompanyStartsANewOne() = runBlocking(Dispatchers.IO) {
        // The queue lists a user once per stored event.
        val users = suspend { db.userDao.getAllItems().map { it.user }.distinctBy { it.id } }
        tracker.track(VisitScreenGenderInput)
        tracker.track(VisitScreenGenderInput)
        awaitStored(2) { users().sumOf { db.eventDao.getByUserId(it.id!!).size } }
        // Two events from the same onboarding user share one user row.
        assertEquals(1, users().size)

        // Only companyId changes, yet a second user row appears, so the company is part of what
        // picks the stored user.
        tracker.setObserver(user.copy(onboardingUser = user.onboardingUser!!.copy(companyId = 4)))
        tracker.track(VisitScreenGenderInput)
        awaitStored(3) { users().sumOf { db.eventDao.getByUserId(it.id!!).size } }
        // Sorting makes the check independent of row order.
        assertEquals(listOf(3, 4), users().map { it.companyId }.sortedBy { it })
    }

    @Test
    fun whileConsentDelaysEventsAFlushKeepsThemUntilItIsRevoked() = runBlocking(Dispatchers.IO) {
        // With consent set this way, a flush sends nothing, as the count of 1 after the flush
        // shows.
        tracker.updateConsent(true, false)
        tracker.track(VisitScreenGenderInput)
        awaitStored(1) { db.userDao.getLastId()?.let { db.eventDao.getByUserId(it).size } ?: 0 }
        val userId = db.userDao.getLastId()!!

        tracker.flush()
        assertEquals(1, db.eventDao.getByUserId(userId).size)

        // Revoking with clearIfRevoked sends the queue at once.
        tracker.updateConsent(false, true)
        // This is checked right after the call, with no waiting, so the send finishes within
        // updateConsent.
        assertTrue(db.eventDao.getByUserId(userId).isEmpty())
    }

    @Test
    fun aPatientEventThatTheServerRefusesStaysStored() = runBlocking(Dispatchers.IO) {
        tracker.track(OpenedDiary)
        awaitStored(1) { db.eventDao.getAll().size }
        // single fails if more than one event was stored.
        val stored = db.eventDao.getAll().single()
        assertEquals("open_diary", stored.event.name)
        assertEquals(JsonPrimitive("menu"), stored.eventProperties.single().value)

        // The patient's events need a session: without one the server answers 401, the flush
        // fails and the event is kept for the next one.
        try {
            tracker.flush()
            fail("the refused send did not fail the flush")
        } catch (expected: Exception) {
        }
        // The name list is compared whole, so a second stored copy of the event would also fail
        // the check.
        assertEquals(listOf("open_diary"), db.eventDao.getAll().map { it.event.name })
    }
}
