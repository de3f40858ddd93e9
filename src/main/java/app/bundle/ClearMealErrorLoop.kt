package app.bundle

import app.ui.event.ConsumedEvent
import privavex.viewmodel.AddOrEditPrivaVexBelteDorViewModel
import kotlinx.coroutines.flow.update

// Marks the component-saved event of the UI state as consumed.
class ClearMealErrorLoop(private val viewModel: AddOrEditPrivaVexBelteDorViewModel) : Function0<Unit> {
    override fun invoke() {
        // update reruns the copy if the state changed meanwhile, so fields set concurrently are
        // kept.
        viewModel.mutableState.update { it.copy(privaVexBelteDorSavedEvent = ConsumedEvent()) }
    }
}
