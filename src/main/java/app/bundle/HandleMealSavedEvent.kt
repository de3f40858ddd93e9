/*
 * Starts the component-saved handling on the view model's IO dispatcher, then calls canGoBack on
 * the navigator.
 */
package app.bundle

import androidx.lifecycle.viewModelScope
import app.privavex.mealedit.BelteDorResult
import app.navigation.NavActionHandler
import privavex.viewmodel.OnComponentSavedCoroutine
import privavex.viewmodel.UpdatePrivaVexMealViewModel
import kotlinx.coroutines.launch

class HandleMealSavedEvent(private val viewModel: UpdatePrivaVexMealViewModel, private val navigator: NavActionHandler) {
    suspend fun invoke(result: BelteDorResult.ComponentOutcome) {
        // launch returns at once, so the coroutine runs in viewModelScope without being awaited
        // before the navigator call.
        viewModel.viewModelScope.launch(viewModel.dispatchers.io(), block = OnComponentSavedCoroutine(viewModel, result, null))
        navigator.canGoBack()
    }
}
