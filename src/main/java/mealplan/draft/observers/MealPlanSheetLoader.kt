/*
 * Opens a new recipe bottom sheet for each non-null showRecipes value in the view model's display
 * state. Unlike a cached dialog, a fresh BottomSheetDialog, RecyclerView binding and adapter are
 * built every time. The sheet lists the value's recipes, and a recipe tap goes through
 * DismissAndNavigateListener. Dismissal is routed to AdapterResetDismissListener. After the sheet
 * is shown, a recipes screen visit is tracked.
 */
package mealplan.draft.observers

import android.view.LayoutInflater
import analytics.events.VisitScreenRecipesEvent
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleViewHolder
import app.ui3.BottomSpacingDecoration
import co.torravel.mivemex.R
import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import recipe.adapter.RecipeInfoAdapter

internal class MealPlanSheetLoader(
    private val fragment: DraftMealPlanFragment
) {
    suspend operator fun invoke() {
        fragment.mealPlanViewModel.displayState.mapNotNull { it.showRecipes }.collect {
            with(fragment.mealPlanViewModel) {
                // this@with is the view model, and the collector runs in the view model's scope
                // rather than in this collect block.
                viewModelScope.launch { ShowRecipesHandledCollector(this@with)() }

                val dialog = BottomSheetDialog(fragment.requireContext(), R.style.MivemexThemeOverlay_Recipes_Dialog)
                val binding = SingleViewHolder.bind(
                    LayoutInflater.from(dialog.context).inflate(R.layout.bottomsheet_recipes, null, false)
                )
                // The cast requires the bottomsheet_recipes root to be a RecyclerView, or it
                // throws ClassCastException.
                val recyclerView = binding.root as RecyclerView
                dialog.setContentView(recyclerView)

                recyclerView.addItemDecoration(
                    BottomSpacingDecoration(
                        spacing = recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_main)
                    )
                )

                val adapter = RecipeInfoAdapter(
                    DismissAndNavigateListener(
                        dialog = dialog,
                        fragment = fragment
                    )
                )
                // Recipes are submitted before the adapter is attached to the RecyclerView.
                adapter.submitList(it.value.recipes)

                recyclerView.adapter = adapter
                dialog.setOnDismissListener(AdapterResetDismissListener(binding))

                dialog.show()
                fragment.analytics.trackWithDefaults(VisitScreenRecipesEvent)
            }
        }
    }
}
