/*
 * Runs the manual food search screen. Typed text goes to SearchFoodsViewModel, which pages local
 * matches into headerAdapter, and after a remote search is requested, it pages remote results into
 * resultsAdapter. The list stacks local results, then the footer button, then remote results. Both
 * result adapters report their load states back to the view model. The search button, the keyboard
 * search action and the footer button all start the same remote search.
 */
package co.torravel.mivemex.food.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.MealType
import databinding.ActivitySearchFoodsBinding
import foodsearch.BaseSearchFoodsActivity
import foodsearch.FooterAdapter
import foodsearch.ResultsFooter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tracking.AnalyticsScreen

class SearchFoodsActivity : BaseSearchFoodsActivity() {

    private val viewModel by viewModels<SearchFoodsViewModel>()

    private val headerAdapter = ResultsAdapter()

    private val resultsAdapter = ResultsAdapter()

    private val footerAdapter = FooterAdapter {
        viewModel.searchRemote("button")
    }

    private lateinit var binding: ActivitySearchFoodsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchFoodsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A meal type id from the intent sets mealType only when MealType.valueOf gives a non-null
        // result; otherwise the view model's lateinit field stays unset.
        intent.getIntExtra("param_meal_type_id", -1)
            .let { MealType.valueOf(it) }
            ?.let {
                viewModel.mealType = it
            }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setTitle(R.string.manual_entry)

        binding.search.doAfterTextChanged {
            viewModel.searchQuery = it?.toString()
        }
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && viewModel.searchQuery?.isNotBlank() == true) {
                binding.searchButton.performClick()
                true
            } else {
                false
            }
        }
        binding.searchButton.setOnClickListener {
            viewModel.searchRemote("button")
        }

        headerAdapter.addLoadStateListener { viewModel.onLoadStatesUpdated(it) }
        resultsAdapter.addLoadStateListener { viewModel.onLoadStatesUpdated(it) }

        binding.recycler.adapter = ConcatAdapter(
            headerAdapter,
            footerAdapter,
            resultsAdapter.withLoadStateFooter(
                footer = ResultsFooter(
                    resultsHolderListener = object : ResultsFooter.ResultsHolderListener {
                        override fun onRetry() {
                            resultsAdapter.retry()
                        }
                    }
                )
            )
        )

        // Local results are collected in their own child coroutine because collectLatest on a
        // never-ending flow suspends. Collected one after the other, the remote results would
        // never be submitted.
        lifecycleScope.launch {
            launch { viewModel.localFoods.collectLatest { headerAdapter.submitData(it) } }
            viewModel.remoteFoods.collectLatest { resultsAdapter.submitData(it) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.trackScreen(AnalyticsScreen.SCREEN_FOOD_DIARY_SEARCH, null)
    }
}
