// Measurer and designInfoProvider are published-internal ConstraintLayout APIs
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.content

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block that stores the Measurer in the designInfoProvider semantics property.
 */
class FlowSemanticsLambda(
    val flowHelper: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticScope: SemanticsPropertyReceiver) {
        // This is the same Measurer used for measuring, so anything reading this property sees the
        // layout that Measurer computed.
        semanticScope.designInfoProvider = flowHelper
    }
}
