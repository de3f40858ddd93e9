package co.torravel.mivemex.firebase.worker

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import messaging.manager.MessagingManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The push topics of the signed-in patient (queued after sign-in and with each new token) are subscribed and recorded. */
@RunWith(RobolectricTestRunner::class)
class SubscribeFirebaseTopicsWorkerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The topics that the app's messaging manager records as subscribed (its own store, which a later clear undoes). */
    private fun subscribed(): Set<String> {
        val manager = (app.generatedComponent() as AppComponent).messagingManagerProvider.get()
        @Suppress("UNCHECKED_CAST")
        val store = MessagingManagerImpl::class.java.getDeclaredField("dataStore").apply { isAccessible = true }
            .get(manager) as DataStore<Preferences>
        return runBlocking { store.data.first()[stringSetPreferencesKey("subscribed_topics")].orEmpty() }
    }

    @Test
    fun thePatientsTopicsAreSubscribed() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)

        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SubscribeFirebaseTopicsWorker::class.java))

        val topics = subscribed()
        // Ana is a woman whose professional is stored; one age group is always among her topics.
        assertTrue(topics.containsAll(listOf("with-professional", "female")))
        assertEquals(1, topics.count { it.startsWith("ag-") })
    }
}
