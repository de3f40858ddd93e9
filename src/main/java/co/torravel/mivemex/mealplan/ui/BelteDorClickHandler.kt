/*
 * Forwards a component row click to the fragment's view model, which loads recipes for that
 * component id.
 */
package co.torravel.mivemex.mealplan.ui

internal class BelteDorClickHandler(private val fragment: DraftMealPlanFragment) : BelteDorAdapter.OnBelteDorClickListener {

    override fun onClick(id: Long) {
        with(fragment.mealPlanViewModel) {
            loadRecipes(id)
        }
    }
}
