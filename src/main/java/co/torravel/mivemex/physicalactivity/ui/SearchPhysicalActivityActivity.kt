package co.torravel.mivemex.physicalactivity.ui

import physicalactivity.ui.FooterAdapter
import physicalactivity.ui.PhysicalActivitySearchResultsAdapter
import physicalactivity.ui.SearchHeaderAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import physicalactivity.observer.BaseSearchActivity
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import app.databinding.SearchPhysicalActivityBinding
import analytics.events.VisitScreenSearchPhysicalActivity
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.launch
import physicalactivity.observer.observeViewModelCoroutine
import physicalactivity.observer.setupResultsCoroutine
import physicalactivity.viewmodel.SearchPhysicalActivityViewModel

/**
 * Lists physical activities to pick from. The "return_activity" extra is handed to the view model
 * as selectionPending.
 */
class SearchPhysicalActivityActivity : BaseSearchActivity() {

    internal lateinit var binding: SearchPhysicalActivityBinding
    internal val viewModel: SearchPhysicalActivityViewModel by viewModels()
    internal val headerAdapter = PhysicalActivitySearchResultsAdapter()
    internal val resultsAdapter = SearchHeaderAdapter(onQueryChanged = { query -> viewModel.onQueryChanged(query) })
    internal val footerAdapter = FooterAdapter()

    private fun attachAdapters() {
        // Rows appear in the order of the adapters here: SearchHeaderAdapter items, then
        // FooterAdapter, then the PhysicalActivitySearchResultsAdapter list that holds the results.
        binding.recyclerView.adapter = ConcatAdapter(
            resultsAdapter,
            footerAdapter,
            headerAdapter
        )
    }

    // <editor-fold defaultstate="collapsed" desc="ACTIVITY_LIFECYCLE_METHODS">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchPhysicalActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        intent.extras?.also {
            with(viewModel) {
                // Without the extra, selectionPending is false.
                selectionPending = it.getBoolean("physical.activities.search.return_activity", false)
                if (it.containsKey("param_source")) {
                    // createIntent always writes "param_source", even as null. The key can
                    // therefore exist with no value, and then no click event is tracked.
                    it.getString("param_source")
                        ?.let { source ->
                            navigator.logEvent(
                                eventName = "click_add_physical_activity",
                                properties = EventPropertiesWithoutValue(category = "physical_activity", source = source)
                            )
                        }
                }
            }
        }

        setSupportActionBar(binding.nav.topBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = intent.getStringExtra("param_subtitle")
        binding.swipeRefreshLayout.setColorSchemeColors(MaterialColors.getColor(binding.swipeRefreshLayout, 2130968897, Color.BLACK))

        attachAdapters()

        lifecycleScope.launch {
            // submitData diffs each new page list against the shown one; the refresh spinner,
            // footer and selection follow the view model's state.
            observeViewModelCoroutine()
        }
        // The list's load states: the first load ends the starting state; an empty result shows the footer.
        lifecycleScope.launch { setupResultsCoroutine() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        mivemexAnalytics.trackWithDefaults(VisitScreenSearchPhysicalActivity.instance)
    }
    // </editor-fold>

    companion object IntentFactory {

        fun createIntent(
            context: Context,
            subtitle: String? = null,
            source: String? = null,
            returnActivity: Boolean = false
        ) =
            Intent(context, SearchPhysicalActivityActivity::class.java)
                .also {
                    // All three extras are always written, so receivers see the keys even when
                    // values are null or false.
                    it.putExtra("param_subtitle", subtitle)
                    it.putExtra("param_source", source)
                    it.putExtra("physical.activities.search.return_activity", returnActivity)
                }
    }
}
