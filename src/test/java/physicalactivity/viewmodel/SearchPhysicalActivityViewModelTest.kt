package physicalactivity.viewmodel

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.search.ui.SearchPhysicalActivityUiState
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.search.ui.SearchPhysicalActivityResultUiState
import app.search.ui.SearchPhysicalActivityResultUiState.Result

/** The physical activity search screen's view model as the app builds it, against the stand-in server's catalog. */
@RunWith(RobolectricTestRunner::class)
class SearchPhysicalActivityViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aTypedQueryListsTheMatchingActivitiesAndPickingOneOpensItsRecord() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val viewModel = LauncherViewModelComponent(app.generatedComponent() as AppComponent, SavedStateHandle())
            .hiltViewModelMap[SearchPhysicalActivityViewModel::class.java]!!.get() as SearchPhysicalActivityViewModel
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<SearchPhysicalActivityResultUiState>() {
                override fun areItemsTheSame(oldItem: SearchPhysicalActivityResultUiState, newItem: SearchPhysicalActivityResultUiState) = oldItem == newItem
                override fun areContentsTheSame(oldItem: SearchPhysicalActivityResultUiState, newItem: SearchPhysicalActivityResultUiState) = oldItem == newItem
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            },
            Dispatchers.Main, Dispatchers.Default
        )
        viewModel.viewModelScope.launch { viewModel.pagingFlow.collectLatest { differ.submitData(it) } }

        viewModel.onQueryChanged("run")
        // The mediator's catalog sync asks the screen to refresh its list once it has stored the catalog.
        waitFor("the refresh request") { viewModel.uiStateFlow.value.refreshAdapter }
        differ.refresh()
        waitFor("the results") { differ.snapshot().items.isNotEmpty() }
        // A catalog activity is a row without minutes; tapping it picks the activity with no duration.
        val row = differ.snapshot().items.single() as Result.Section
        assertEquals("running", row.id)
        assertTrue(viewModel.uiStateFlow.value.canClearInput)

        row.onSelected!!.invoke()
        waitFor("the selection") { viewModel.uiStateFlow.value.selectPhysicalActivityEvent != null }
        assertEquals(
            SearchPhysicalActivityUiState.SelectPhysicalActivityEvent("running", null, setAsResult = false),
            viewModel.uiStateFlow.value.selectPhysicalActivityEvent
        )
    }
}
