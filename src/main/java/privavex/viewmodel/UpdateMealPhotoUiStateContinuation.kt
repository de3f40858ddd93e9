/*
 * A suspending wrapper that only delegates to the view model's updateMealPhotoUiState.
 */
package privavex.viewmodel

internal class UpdateMealPhotoUiStateContinuation(
    private val ownerViewModel: UpdatePrivaVexMealViewModel,
) {
    suspend fun run() = ownerViewModel.updateMealPhotoUiState()
}
