/*
 * Drives InAppUpdateViewModel against a fake Play update manager and checks which state each check
 * ends in. The state is UpdateAvailable when the version should be offered, and Updated when a
 * recent record of that same version holds it back. The three use cases share one preferences
 * store, so the later checks read whatever SetNewVersionCodeUseCase recorded, or whatever was
 * written directly under its keys. Each test sets the fake's available version, starts a check and
 * polls the state flow until it leaves Checking.
 */
package app.inappupdate2

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.database.DateTimeUtils
import app.di2.ServiceProviderImpl
import app.inappupdate.CanNotifyAboutNewAppUpdateUseCase
import app.inappupdate.CanRequestNewAppUpdateUseCase
import app.inappupdate.SetNewVersionCodeUseCase
import app.preferences.PreferencesStore
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppUpdateViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = PreferencesStore(context.getSharedPreferences("in_app_update", Context.MODE_PRIVATE))
    private val appUpdateManager = FakeAppUpdateManager(context)
    private val viewModel = InAppUpdateViewModel(
        CanNotifyAboutNewAppUpdateUseCase(ServiceProviderImpl(), preferences),
        appUpdateManager,
        SetNewVersionCodeUseCase(ServiceProviderImpl(), preferences),
        CanRequestNewAppUpdateUseCase(ServiceProviderImpl(), preferences),
    )

    /**
     * Polls for up to 5 seconds, draining the main looper and sleeping 10 ms each round so posted
     * work can run. On timeout it returns the current state anyway, so the assertion fails instead
     * of the test hanging.
     */
    private fun awaitState(done: (InAppUpdateUiState) -> Boolean): InAppUpdateUiState {
        val end = System.currentTimeMillis() + 5000
        while (!done(viewModel.uiStateFlow.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.uiStateFlow.value
    }

    @Test
    fun availableUpdateIsOffered() {
        appUpdateManager.setUpdateAvailable(42)
        viewModel.checkInAppUpdate()
        val state = awaitState { it.inAppUpdate != InAppUpdateUiState.InAppUpdateState.Checking }
        assertTrue(state.inAppUpdate is InAppUpdateUiState.InAppUpdateState.UpdateAvailable)
    }

    @Test
    fun justRecordedUpdateIsNotRequestedAgainForHalfAnHour() {
        // The activity records the version it offered, with the time it did so.
        app.inappupdate.SetNewVersionCodeInvoke(SetNewVersionCodeUseCase(ServiceProviderImpl(), preferences), 42)()
        appUpdateManager.setUpdateAvailable(42)
        viewModel.checkInAppUpdate()
        val state = awaitState { it.inAppUpdate != InAppUpdateUiState.InAppUpdateState.Checking }
        assertEquals(InAppUpdateUiState.InAppUpdateState.Updated, state.inAppUpdate)
    }

    @Test
    fun sameVersionIsOfferedAtMostOnceAWeekANewerOneAtOnce() {
        preferences.edit().run {
            putInt("key_app_update_last_update_version_code", 42)
            // A record of version 42 taken one day ago, in UTC millis, written without going
            // through the use case.
            putLong("key_app_update_last_update_utc_millis", DateTimeUtils.toUtcMillis(LocalDateTime.now().minusDays(1)))
            apply()
        }
        appUpdateManager.setUpdateAvailable(42)
        viewModel.checkInAppUpdate()
        assertEquals(
            InAppUpdateUiState.InAppUpdateState.Updated,
            awaitState { it.inAppUpdate != InAppUpdateUiState.InAppUpdateState.Checking }.inAppUpdate
        )

        appUpdateManager.setUpdateAvailable(43)
        viewModel.checkInAppUpdate()
        // Waits for UpdateAvailable itself. The first check already left the state at Updated, not
        // Checking, so the earlier predicate could return before the second check finishes.
        assertTrue(awaitState { it.inAppUpdate is InAppUpdateUiState.InAppUpdateState.UpdateAvailable }.inAppUpdate
            is InAppUpdateUiState.InAppUpdateState.UpdateAvailable)
    }
}
