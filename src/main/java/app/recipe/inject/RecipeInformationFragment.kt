/*
 * Shows the recipe's information page as one list built from two adapters, the figure rows first
 * and the ingredient rows after. Both adapters are refilled from the shared RecipeViewModel's
 * recipe each time it emits. figures turns the recipe's optional times and portion into text rows,
 * and each recipe component becomes a tag list of its choices' texts.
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
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipe.model.Recipe
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.recipe.RecipeUiState.Item.TagList
import co.torravel.mivemex.recipe.RecipeUiState.Item.TextItem
import co.torravel.mivemex.recipe.ui.viewmodel.RecipeViewModel
import kotlinx.coroutines.launch
import recipe.adapter.TagListAdapter
import recipe.adapter.TextItemAdapter

/**
 * The recipe screen's first page: the recipe's figures (times, portion) and its ingredients, one
 * row per component with its choices.
 */
internal class RecipeInformationFragment : InjectableFragmentBase() {
    /** The recipe screen's view model, shared through the hosting activity. */
    private val viewModel: RecipeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_recipe_information, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val figures = TextItemAdapter()
        val ingredients = TagListAdapter()
        view.requireViewById<RecyclerView>(R.id.fragment_recipe_information_list).apply {
            layoutManager = LinearLayoutManager(context)
            // ConcatAdapter places every figure row before the first ingredient row in the same
            // RecyclerView.
            adapter = ConcatAdapter(figures, ingredients)
        }
        // Collection is bound to the view's lifecycle and runs only while the view is started.
        // After each restart it picks up from the recipe the flow currently gives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null recipe clears both lists; a recipe without components keeps its figure
                // rows and shows no ingredient rows.
                viewModel.recipe.collect { recipe ->
                    figures.submitList(recipe?.let { figures(it) }.orEmpty())
                    ingredients.submitList(recipe?.recipeComponents.orEmpty().map { component ->
                        TagList(component.id, component.recipeComponentChoices.map { it.choice })
                    })
                }
            }
        }
    }

    /** The figures that the recipe has, in minutes and portions. */
    private fun figures(recipe: Recipe): List<TextItem> {
        // Both time rows use the minute abbreviation as their unit. The portion row uses the
        // portion name instead, or an empty unit when the recipe has none.
        val minutes = getString(R.string.unit_time_minute_min_abbreviation)
        // listOfNotNull drops each figure that the recipe lacks, and each figure keeps its fixed
        // id from 0 to 2. A recipe with only a total time and a portion therefore shows two rows,
        // with ids 1 and 2.
        return listOfNotNull(
            recipe.preparationTime?.let { TextItem(0, ResourceString(R.string.card_recipe_information_preparation), it.toDouble(), minutes) },
            recipe.totalTime?.let { TextItem(1, ResourceString(R.string.card_recipe_information_duration), it.toDouble(), minutes) },
            recipe.portion?.let { TextItem(2, ResourceString(R.string.card_recipe_information_yield_per_portion), it, recipe.portionName.orEmpty()) }
        )
    }
}
