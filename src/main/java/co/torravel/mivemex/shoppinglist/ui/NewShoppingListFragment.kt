package co.torravel.mivemex.shoppinglist.ui

import app.shopping.adapter.NumberButtonAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.torravel.mivemex.R
import app.databinding.CardsRecyclerBinding
import decoration.SpacingItemDecoration
import app.shopping.directions.BaseNewShoppingListFragment
import app.shopping.directions.NewShoppingListFragmentArgs
import analytics.events.VisitScreenNewShoppingListEvent
import kotlinx.coroutines.launch
import analytics.events2.AnalyticsTracker
import shoppinglist.viewmodel.NewShoppingListViewModel

class NewShoppingListFragment : BaseNewShoppingListFragment(), NumberButtonAdapter.NumberClickListener {

    private var binding: CardsRecyclerBinding? = null
    private val viewModel: NewShoppingListViewModel by viewModels()
    /**
     * The adapter lives as long as the fragment, so it is reused across view recreations.
     */
    private val adapter = NumberButtonAdapter(numberClickListener = this)
    private val navArgs: NewShoppingListFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater
            .inflate(R.layout.cards_recycler, container, false)
        binding = CardsRecyclerBinding.bind(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.run {
            // Detaching the fragment-scoped adapter lets the destroyed view's RecyclerView be
            // released.
            recyclerView.adapter = null
            binding = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            firstCard.setOnClickListener {
                findNavController().navigate(
                    NewShoppingListFragmentDirections.actionNewShoppingListToEditShoppingListItem(0)
                )
            }
            recyclerView.run {
                val itemSpacing = resources.getDimensionPixelSize(R.dimen.spacing_units)
                adapter = this@NewShoppingListFragment.adapter
                setHasFixedSize(true)
                addItemDecoration(SpacingItemDecoration(itemSpacing))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val shoppingListCreated = navArgs.shoppingListCreated
            // Once a list has been created, this screen closes right away and never collects the
            // sync state.
            if (shoppingListCreated) {
                findNavController().navigateUp()
                return@launch
            }
            viewModel.isSyncing
                .collect { syncing -> binding?.shimmerContainer?.isVisible = syncing }
        }

        viewModel.load()

        // Reports the screen visit once the view has been created.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                AnalyticsTracker.track(analytics, VisitScreenNewShoppingListEvent)
            }
        })
    }

    override fun onNumberClick(n: Int) {
        // The tapped number is used as the number of days for the new list.
        viewModel.createShoppingList(selectedNumberOfDays = n)
    }
}
