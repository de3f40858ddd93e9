// ConstraintSetForInlineDsl is a published-internal ConstraintLayout API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.content

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleExpandAction(
    val expandedState: MutableState<Boolean>,
    val flowConfig: ConstraintSetForInlineDsl
) : () -> Unit {
    /**
     * Flips the shared expansion flag and then sets knownDirty on the constraint set, so both
     * changes happen in one call.
     */
    override fun invoke() {
        expandedState.value = !expandedState.value
        flowConfig.knownDirty = true
    }
}
