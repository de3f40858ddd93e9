/*
 * Action that flips a boolean state and then flags the inline constraint set as dirty, in that
 * order, on each call.
 */
package app.actionmenu

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleAction(
    val state: MutableState<Boolean>,
    val helper: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
        helper.knownDirty = true
    }
}
