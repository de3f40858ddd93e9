package co.torravel.mivemex.physicalactivity.ui

import physicalactivity.ui.FooterAdapter
import adapter.NutriumSearchResultsAdapter
import physicalactivity.ui.SearchHeaderAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import physicalactivity.observer.BaseSearchActivity
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import databinding.SearchPhysicalActivityBinding
import analytics.events.VisitScreenSearchPhysicalActivity
import kotlinx.coroutines.launch
import util.getColorAttr
import viewmodel.MivemexSearchViewModel

/**
 * Lists physical activities to pick from. The "return_activity" extra is handed to the view model
 * as returnActivity.
 */
class SearchPhysicalActivityActivity : BaseSearchActivity() {

    private lateinit var binding: SearchPhysicalActivityBinding
    private val viewModel: MivemexSearchViewModel by viewModels()
    private val headerAdapter = NutriumSearchResultsAdapter()
    private val resultsAdapter = SearchHeaderAdapter(uiEventHandler = { event -> viewModel.onUiEvent(event) })
    private val footerAdapter = FooterAdapter()

    private fun attachAdapters() {
        // Rows appear in the order of the adapters here: SearchHeaderAdapter items, then
        // FooterAdapter, then the NutriumSearchResultsAdapter list that holds the results.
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
                // Without the extra, returnActivity is false.
                returnActivity = it.getBoolean("physical.activities.search.return_activity", false)
                if (it.containsKey("param_source")) {
                    // createIntent always writes "param_source", even as null. The key can
                    // therefore exist with no value, and then no click event is tracked.
                    it.getString("param_source")
                        ?.let { source ->
                            navigator.track(
                                event = "click_add_physical_activity",
                                eventProperties = EventPropertiesWithoutValue(type = "physical_activity", source = source)
                            )
                        }
                }
            }
        }

        setSupportActionBar(binding.nav.topBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = intent.getStringExtra("param_subtitle")
        binding.layout.setColorSchemeColors(binding.layout.getColorAttr(2130968897))

        attachAdapters()

        lifecycleScope.launch {
            // submitList diffs each new list against the shown one instead of redrawing
            // everything.
            viewModel.results.collect { results -> headerAdapter.submitList(results) }
        }
        lifecycleScope.launch {
            // The refresh spinner mirrors the view model's loading state in both directions.
            viewModel.isLoading.collect { isLoading -> binding.layout.isRefreshing = isLoading }
        }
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
        mivemexAnalytics.trackWithDefaults(VisitScreenSearchPhysicalActivity)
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
