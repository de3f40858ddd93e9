/*
 * Checks the application that Robolectric builds from the manifest. It must be the app's
 * Application, injected, with a worker factory and a WorkManager configuration, and its component
 * must stay the same object between calls. The receiver tests deliver broadcasts and check that
 * receivers take their dependencies from that same app component.
 */
package co.torravel.mivemex

import analytics.events2.MivemexAnalyticsImpl
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.appointment.receiver.AppointmentNotificationClickReceiver
import androidx.work.DelegatingWorkerFactory
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    @Test
    fun broadcastReceiversAreInjectedFromTheAppComponent() {
        val application = ApplicationProvider.getApplicationContext<android.content.Context>()
        val receiver = AppointmentNotificationClickReceiver()
        // A Hilt receiver is injected inside onReceive, so its field is checked only after the
        // call.
        receiver.onReceive(application, Intent().putExtra("param_notification_id", 3))
        assertTrue(receiver.mivemexAnalytics is MivemexAnalyticsImpl)
        // assertSame shows the receiver got the component's own instance and not a second one.
        assertSame(receiver.mivemexAnalytics, (application as Application).let {
            (it.generatedComponent() as app.di.AppComponent).analyticsManager.get()
        })
    }

    @Test
    fun everyReceiverOfTheManifestIsInjectedFromTheAppComponent() {
        // Each receiver's Hilt base casts the app component to its injector when a broadcast arrives.
        val application = ApplicationProvider.getApplicationContext<android.content.Context>()
        val receivers = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_RECEIVERS).receivers!!
        // Only receivers in the app's own package get a broadcast, sent by explicit class name.
        for (info in receivers.filter { it.name.startsWith("co.torravel.mivemex.") }) {
            application.sendBroadcast(Intent().setClassName(application, info.name))
        }
        // Broadcasts are delivered when the main looper idles. A receiver whose injection fails
        // throws here and fails the test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
