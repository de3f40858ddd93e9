package mealplan.draft.observers

import androidx.navigation.fragment.findNavController
import app.di.RecipeDirections
import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import navigation.ext.popBackStackTo
import recipe.adapter.RecipeInfoAdapter

/**
 * Listener for click events on the recipe item in the dialog.
 *
 * @param dialog The bottom sheet dialog.
 */
class DismissAndNavigateListener(
    private val dialog: BottomSheetDialog,
    private val fragment: DraftMealPlanFragment
) : RecipeInfoAdapter.ItemClickListener {
    override fun onItemClick(recipeId: Long) {
        // The dialog is always dismissed, even when no navigation follows.
        dialog.dismiss()
        // Only navigate while the fragment is still attached
        val navController = if (fragment.isAdded) fragment.findNavController() else null
        navController?.popBackStackTo(RecipeDirections(recipeId))
    }
}
