/*
 * Wraps the view model as a plain function, so each MealEditEvent is forwarded unchanged to
 * onIntent.
 */
package app.bundle

import privavex.viewmodel.UpdatePrivaVexMealViewModel
import app.meal.intent.MealEditEvent

class MealIntentHandler(
    private val viewModel: UpdatePrivaVexMealViewModel
) : (MealEditEvent) -> Unit {
    override fun invoke(event: MealEditEvent) { viewModel.onIntent(event) }
}
