/*
 * Shows the recipe's preparation steps as a list that is rebuilt whenever the shared
 * RecipeViewModel's recipe or its set of checked step ids changes. Taps go back to the view model
 * by step id. The view model owns the checked state, and this fragment only renders it.
 */
package app.recipe.inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torravel.mivemex.R
import co.torravel.mivemex.recipe.RecipeUiState.Item.CheckableItem
import co.torravel.mivemex.recipe.ui.viewmodel.RecipeViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import recipe.adapter.CheckableItemAdapter

/**
 * The recipe screen's second page: the preparation steps as a check list, numbered in their order;
 * a tap ticks a step or unticks it.
 */
internal class RecipeCheckListFragment : InjectableSheetBase(), CheckableItemAdapter.ItemClickListener {
    /** The recipe screen's view model, shared through the hosting activity. */
    private val viewModel: RecipeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_recipe_preparation_steps, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is the adapter's click listener, so a tap on a row reaches
        // onItemClick with that step's id.
        val steps = CheckableItemAdapter(this)
        view.requireViewById<RecyclerView>(R.id.fragment_recipe_preparation_steps_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = steps
        }
        // Collection runs only while the view is at least started, stops on stop, and restarts
        // from the latest values when the view starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine emits once both flows have a value and again on each change of either. A
                // null recipe gives an empty list. Numbering starts at 1, so the third step shows
                // 3.
                viewModel.recipe.combine(viewModel.checkedSteps) { recipe, checked ->
                    recipe?.preparationSteps.orEmpty().mapIndexed { index, step ->
                        CheckableItem(step.id, step.description, index + 1, step.id in checked)
                    }
                }.collect { steps.submitList(it) }
            }
        }
    }

    /**
     * Only the id is forwarded; the shown tick changes only when checkedSteps reaches the combine
     * above.
     */
    override fun onItemClick(id: Long) {
        viewModel.onStepClicked(id)
    }
}
