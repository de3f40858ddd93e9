/*
 * Click callback for confirming a brand discovery source: it sends the stored selection as a
 * BrandDiscoverySourceChange event when there is one, and then calls onConfirm either way.
 */
package app.form

import androidx.compose.runtime.MutableState
import app.events3.BrandFormEvent
import auth.ui.state.BrandDiscoverySourceState

internal class ConfirmClickHandler(
    private val onConfirm: () -> Unit,
    private val state: MutableState<BrandDiscoverySourceState?>,
    private val onResult: (BrandFormEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (state.value != null) {
            onResult(
                BrandFormEvent.BrandDiscoverySourceChange(
                    state.value!!,
                )
            )
        }
        // This runs even when the state is null and no event was sent.
        onConfirm()
    }
}
