/*
 * Opens the professional dashboard, fires its drawer's preferences item and replays the started
 * intent into the preferences activity to reach the notification preference fragment it hosts. One
 * test grants notification permission and exact alarms, checks that the notifications use case
 * allows creation, toggles the switch and expects the use case to refuse afterwards. The other
 * test grants neither and expects the switch to be disabled. start must run before preferences(),
 * because it starts the server, installs services and providers and signs in. Every controller
 * built is recorded, so destroy can end them newest first.
 */
package co.torravel.mivemex.preference

import android.Manifest
import android.os.Looper
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.preferences.NotificationPreferencesFragment
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity
import co.torravel.mivemex.enums.MenuItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import stubs.server.StubServer

/** The professional's preferences, opened from the dashboard's drawer: the notifications switch. */
@RunWith(RobolectricTestRunner::class)
class ProfessionalPreferencesActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Filled in build order by preferences(); destroy reverses it, so the preferences activity
     * ends before the dashboard that started it.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /** The activities end as the process would end them, so nothing of theirs runs on into later tests. */
    @After
    fun destroy() = controllers.reversed().forEach { it.pause().stop().destroy() }

    private fun preferences(): NotificationPreferencesFragment {
        val dashboard = Robolectric.buildActivity(ProfessionalDashboardActivity::class.java).setup().also { controllers += it }.get()
        val item = PrimaryDrawerItem().withIdentifier(MenuItem.APPLICATION_PREFERENCES.code.toLong())
        // The click handler is called directly with a bare drawer item that carries only the
        // preferences identifier, instead of opening the drawer; the view argument is null.
        dashboard.menu.MenuItemClickHandler().onItemClick(null, 0, item)
        // Idling the main looper runs the posted work, so the next activity's start is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(dashboard).nextStartedActivity
        val activity = Robolectric.buildActivity(ProfessionalPreferencesActivity::class.java, opened).setup().also { controllers += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        // This is the platform fragment manager, not the support one; the cast fails if another
        // fragment occupies the content view.
        return activity.fragmentManager.findFragmentById(android.R.id.content) as NotificationPreferencesFragment
    }

    private fun start() {
        // The base URL property is set before installServices and installProviders run, so
        // whatever they build can read the server's address.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")
    }

    @Test
    fun theSwitchTurnedOffStopsTheAppsNotifications() {
        start()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The other test omits the permission and the exact-alarm grant and gets a disabled
        // switch, so both grants are needed for it to start enabled and checked.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val canCreate = (app.generatedComponent() as AppComponent).canCreateNotificationsUseCase()
        assertTrue(canCreate.canCreate().blockingGet())

        val fragment = preferences()
        assertTrue(fragment.notificationPreference.isEnabled && fragment.notificationPreference.isChecked)
        val list = fragment.view!!.findViewById<ListView>(android.R.id.list)!!
        // The switch is the list's first row; the click toggles it, and idling lets the change
        // reach the use case before the assertions.
        list.performItemClick(list.getChildAt(0), 0, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(fragment.notificationPreference.isChecked)
        assertFalse(canCreate.canCreate().blockingGet())
    }

    @Test
    fun withoutExactAlarmsTheSwitchCannotBeChanged() {
        start()
        assertFalse(preferences().notificationPreference.isEnabled)
    }
}
