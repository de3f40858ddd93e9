/*
 * A suspending wrapper that only delegates to the view model's restoreOriginalMeal.
 */
package privavex.viewmodel

internal class RestoreOriginalMealContinuation(
    private val ownerViewModel: UpdatePrivaVexMealViewModel,
) {
    suspend fun run() = ownerViewModel.restoreOriginalMeal()
}
