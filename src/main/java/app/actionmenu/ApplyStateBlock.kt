/*
 * Semantics block that sets the receiving node's design info provider to the given
 * constraint-layout Measurer each time it is applied.
 */
package app.actionmenu

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ApplyStateBlock(
    val flow: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = flow
    }
}
