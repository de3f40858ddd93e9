/*
 * Shows the screen for starting a new shopping list, with a card that creates an empty list and a
 * row of number buttons that each create a preset list. NumberButtonAdapter reports taps back
 * through this fragment as its listener, and both paths call NewShoppingListViewModel.
 * ObserveViewModelLambda runs in the view lifecycle's coroutine scope, so its work is cancelled
 * when the view is destroyed.
 */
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
import app.ui3.HorizontalSpacingDecoration
import app.shopping.directions.BaseNewShoppingListFragment
import app.shopping.directions.NewShoppingListFragmentArgs
import app.shopping.directions.ObserveViewModelLambda
import analytics.events.VisitScreenNewShoppingListEvent
import kotlinx.coroutines.launch
import shoppinglist.viewmodel.NewShoppingListViewModel

class NewShoppingListFragment : BaseNewShoppingListFragment(), NumberButtonAdapter.NumberClickListener {

    internal var binding: CardsRecyclerBinding? = null
    internal val viewModel: NewShoppingListViewModel by viewModels()
    /**
     * The adapter is created once per fragment and outlives each view. onDestroyView clears it
     * from the old RecyclerView, which registers itself on the adapter.
     */
    private val adapter = NumberButtonAdapter(listener = this)
    internal val navArgs = navArgs<NewShoppingListFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater
            .inflate(R.layout.fragment_new_shopping_list, container, false)
        binding = CardsRecyclerBinding.bind(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Inside run, binding still refers to this fragment's property, so the adapter is detached
        // first and the property is then set to null.
        binding!!.run {
            recyclerView.adapter = null
            binding = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            fragmentNewShoppingListCvManual.setOnClickListener {
                viewModel.createEmptyShoppingList()
            }
            recyclerView.run {
                val itemSpacing = resources.getDimensionPixelSize(R.dimen.spacing_units)
                adapter = this@NewShoppingListFragment.adapter
                // Tells RecyclerView that adapter changes never alter its own size, so it can skip
                // relayout of the container.
                setHasFixedSize(true)
                addItemDecoration(HorizontalSpacingDecoration(itemSpacing))
            }
        }

        // Once a list has been created, the observer opens it in this screen's place.
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveViewModelLambda(this@NewShoppingListFragment)()
        }

        // Reports the screen visit once the view has been created.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                analytics.trackWithDefaults(VisitScreenNewShoppingListEvent)
            }
        })
    }

    /**
     * The adapter calls this for a tapped number button, because this fragment was passed as its
     * listener.
     */
    override fun onNumberClick(n: Int) {
        // The tapped number is used as the number of weeks of the meal plan for the new list.
        viewModel.createShoppingList(preset = n)
    }
}
