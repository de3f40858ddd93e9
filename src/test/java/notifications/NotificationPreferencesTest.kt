/*
 * Tests the global notification switch of NotificationManagerImpl and the
 * CanCreateNotificationsUseCase built over it. The manager keeps its settings in a named
 * SharedPreferences file wrapped in PreferencesStore. canCreate emits false if the switch is off,
 * if POST_NOTIFICATIONS is denied, or if the system blocks notifications; each case is checked
 * with the others allowing.
 */
package notifications

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import app.di2.ServiceProviderImpl
import app.notifications.NotificationManagerImpl
import app.notifications.SetGlobalNotificationsEnabledInvoke
import app.preferences.PreferencesStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * The switch is written to and read from this preferences file through the same manager that
     * the use case holds.
     */
    private val settings = NotificationManagerImpl(
        NotificationManagerCompat.from(context),
        context,
        ServiceProviderImpl(),
        PreferencesStore(context.getSharedPreferences("notification_preferences", Context.MODE_PRIVATE)),
    )
    private val canCreate = CanCreateNotificationsUseCase(settings, ServiceProviderImpl())

    @Test
    fun theGlobalSwitchIsStoredAndDecidesWhetherNotificationsAreCreated() = runBlocking {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // With nothing stored yet, the switch reads as on.
        assertTrue(settings.isGlobalNotificationsEnabled())
        assertTrue(canCreate.canCreate().blockingGet())

        // The setter is built and invoked at once; the new value is seen both by the manager and
        // by the use case.
        SetGlobalNotificationsEnabledInvoke(settings, false)()
        assertFalse(settings.isGlobalNotificationsEnabled())
        assertFalse(canCreate.canCreate().blockingGet())

        SetGlobalNotificationsEnabledInvoke(settings, true)()
        assertTrue(canCreate.canCreate().blockingGet())
    }

    @Test
    fun noNotificationsWithoutThePermissionOrWhenTheSystemBlocksThem() {
        shadowOf(context).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertFalse(canCreate.canCreate().blockingGet())

        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The permission is granted again first, so only the system-level block can account for
        // the false result.
        shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        assertFalse(canCreate.canCreate().blockingGet())
    }
}
