package physicalactivity.ui

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.search.ui.SearchPhysicalActivityUiState
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import physicalactivity.viewmodel.SearchPhysicalActivityViewModel

/**
 * The physical activity search's list as its screen assembles it (search field row, result rows), fed
 * by the view model the app builds, against the stand-in server's catalog.
 */
@RunWith(RobolectricTestRunner::class)
class PhysicalActivitySearchListTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun typingAQueryListsTheActivityAndTappingItsRowPicksIt() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val viewModel = LauncherViewModelComponent(app.generatedComponent() as AppComponent, SavedStateHandle())
            .hiltViewModelMap[SearchPhysicalActivityViewModel::class.java]!!.get() as SearchPhysicalActivityViewModel
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val results = PhysicalActivitySearchResultsAdapter()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = ConcatAdapter(SearchHeaderAdapter { query -> viewModel.onQueryChanged(query) }, results)
        }
        activity.setContentView(list)
        viewModel.viewModelScope.launch { viewModel.pagingFlow.collectLatest { results.submitData(it) } }

        AppStart.idleUntil { list.childCount > 0 }
        list.getChildAt(0).findViewById<EditText>(R.id.input)!!.setText("run")
        // The catalog sync asks for a refresh once it has stored the activities.
        AppStart.idleUntil { viewModel.uiStateFlow.value.refreshAdapter }
        results.refresh()
        AppStart.idleUntil { list.childCount > 1 }
        val row = list.getChildAt(1)
        assertEquals("Running", row.findViewById<TextView>(R.id.divider)!!.text.toString())

        row.performClick()
        AppStart.idleUntil { viewModel.uiStateFlow.value.selectPhysicalActivityEvent != null }
        assertEquals(
            SearchPhysicalActivityUiState.SelectPhysicalActivityEvent("running", null, setAsResult = false),
            viewModel.uiStateFlow.value.selectPhysicalActivityEvent
        )
    }
}
