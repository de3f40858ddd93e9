package co.torravel.mivemex

import analytics.events2.MivemexAnalyticsImpl
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.inappupdate2.InAppUpdateUiState
import app.inappupdate2.InAppUpdateViewModel
import app.ui.ComposeNodes
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MivemexActivityTest {

    private fun launch(): MivemexActivity {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppStart.installProviders(application)
        // The launcher (MainActivity) opens the sign-in activity when no one is signed in.
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        val launcher = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        AppStart.idleUntil { launcher.isFinishing }
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MivemexActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(MivemexActivity::class.java, next).setup().get()
        ComposeNodes.advance(1000)
        return activity
    }

    @Test
    fun theSignInActivityIsInjectedAndItsViewModelsComeFromTheAppComponent() {
        val activity = launch()
        assertTrue(activity.mivemexAnalytics is MivemexAnalyticsImpl)
        // The activity's default factory is Hilt's, and the in-app update view model that onResume
        // checked with is the one the activity keeps.
        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)
        val viewModel = ViewModelProvider(activity)[InAppUpdateViewModel::class.java]
        assertSame(viewModel, ViewModelProvider(activity)[InAppUpdateViewModel::class.java])
        // No Play Store on this machine: the check ends as up to date, with no snackbar.
        assertEquals(InAppUpdateUiState.InAppUpdateState.Updated, viewModel.uiStateFlow.value.inAppUpdate)
    }

    @Test
    fun aDownloadedUpdateIsOfferedForInstallUntilActedOn() {
        val activity = launch()
        val viewModel = ViewModelProvider(activity)[InAppUpdateViewModel::class.java]
        assertFalse(ComposeNodes.texts(activity).contains("An update has been downloaded."))

        viewModel.uiState.update { it.copy(updateDowloaded = true) }
        ComposeNodes.advance(1000)
        assertTrue(ComposeNodes.texts(activity).contains("An update has been downloaded."))
        // The action asks Play to install; the snackbar then goes.
        assertTrue(ComposeNodes.click(activity, "Restart"))
        ComposeNodes.advance(1000)
        assertFalse(ComposeNodes.texts(activity).contains("An update has been downloaded."))
    }
}
