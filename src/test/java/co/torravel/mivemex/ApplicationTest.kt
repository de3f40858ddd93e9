package co.torravel.mivemex

import androidx.test.core.app.ApplicationProvider
import androidx.work.DelegatingWorkerFactory
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {

    @Test
    fun manifestApplicationIsInjectedAndConfiguresWorkManager() {
        // Robolectric creates the Application that the manifest names and runs its onCreate.
        val application = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertTrue(application is Application)
        application as Application
        assertTrue(application.injected)
        assertNotNull(application.workerFactory)
        // The app-wide component is built once and kept.
        assertSame(application.generatedComponent(), application.generatedComponent())
        assertTrue(application.workManagerConfiguration.workerFactory is DelegatingWorkerFactory)
    }
}
