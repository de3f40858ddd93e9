/*
 * Tracks one event for a signed-in patient, flushes before and after running
 * SetAnalyticsUserPropertiesWorker, and reads the stored events back from the analytics database
 * each time. The event stays stored until the worker has run; only the flush after the worker
 * empties the store.
 */
package co.torravel.mivemex.analytics.worker

import analytics.events2.EventProperty
import analytics.events2.JsonPropertiesProvider
import analytics.events2.NamedEvent
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The worker that sets the analytics user up from the stored patient: the patient's events are then sent as theirs. */
@RunWith(RobolectricTestRunner::class)
class SetAnalyticsUserPropertiesWorkerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * A named event with one JSON property. Its name, "open_diary", is what the stored-event list
     * is compared with.
     */
    private object OpenedDiary : NamedEvent(name = "open_diary"), JsonPropertiesProvider {
        override val jsonProperties: Set<EventProperty<JsonElement>> = setOf(EventProperty("source", JsonPrimitive("menu")))
    }

    @Test
    fun onceTheWorkerRanAFlushSendsThePatientsStoredEvents() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // The analytics tracker and its event DAO both come from the application's own component,
        // so they share the database that the worker and the flush use.
        val component = app.generatedComponent() as AppComponent
        val tracker = component.analyticsManager.get()
        val events = component.analyticsDatabaseProvider.get().eventDao
        // Room and the flush stay off the main thread.
        val stored = { runBlocking(Dispatchers.IO) { events.getAll().map { it.event.name } } }

        tracker.track(OpenedDiary)
        // Storing the tracked event is not awaited here. This polls up to 100 times, 50 ms apart,
        // until the event shows up in the database.
        repeat(100) { if (stored().isEmpty()) Thread.sleep(50) }
        // No analytics user yet: the flush keeps the patient's event.
        runBlocking(Dispatchers.IO) { tracker.flush() }
        assertEquals(listOf("open_diary"), stored())

        // The worker reads the stored patient set up by startAsPatient, so it must run after the
        // sign-in.
        assertTrue(AppStart.runWorker(app, SetAnalyticsUserPropertiesWorker::class.java) is ListenableWorker.Result.Success)
        runBlocking(Dispatchers.IO) { tracker.flush() }
        // The same flush that kept the event now leaves nothing stored, so the event was taken off
        // once the worker had run.
        assertTrue(stored().isEmpty())
    }
}
