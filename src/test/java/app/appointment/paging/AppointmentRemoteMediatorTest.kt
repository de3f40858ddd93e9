package app.appointment.paging

import android.content.Context
import androidx.paging.ExperimentalPagingApi
import androidx.paging.RemoteMediator
import androidx.test.core.app.ApplicationProvider
import app.preferences.PreferencesStore
import app.ui.ResolveTitleContinuation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class AppointmentRemoteMediatorTest {

    /**
     * The professional's appointments list: a loaded page tells the page store to reload and is
     * remembered for its own list, so opening that list again within a minute skips the network
     * refresh, while the other list still refreshes.
     */
    @Test
    fun aLoadedPageSkipsTheNextInitialRefreshOfItsListOnly() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preferences = PreferencesStore(context.getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE))
        val upcoming = AppointmentRemoteMediator(null, preferences, null).apply { mode = 0 }
        val previous = AppointmentRemoteMediator(null, preferences, null).apply { mode = 1 }
        var reloads = 0
        upcoming.listeners.add(AppointmentRemoteMediator.DataChangeListener { reloads++ })
        assertEquals(RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH, upcoming.initializeSingle().blockingGet())

        // The page step of the mediator's load: the last page (page 3 of 3) ends the pagination.
        val result = ResolveTitleContinuation(upcoming, 2).apply(PageResult(3, 3, arrayListOf<Any>()))

        assertTrue((result as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
        assertEquals(1, reloads)
        assertEquals(RemoteMediator.InitializeAction.SKIP_INITIAL_REFRESH, upcoming.initializeSingle().blockingGet())
        assertEquals(RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH, previous.initializeSingle().blockingGet())
    }
}
