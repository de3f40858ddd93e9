// Measurer and ConstraintSetForInlineDsl are published-internal ConstraintLayout APIs
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.content

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Measure policy that hands sizing and placement of its children to a ConstraintLayout Measurer
 * configured by flowConfig, and reads two states so that changing either one triggers a new
 * measure pass.
 */
class FlowMeasurePolicy(
    val expandedState: MutableState<*>,
    val flowHelper: Measurer,
    val flowConfig: ConstraintSetForInlineDsl,
    val overflowState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The value is thrown away; reading it inside measure subscribes this pass to
        // expandedState, so any change to it forces a remeasure.
        expandedState.value
        val (width, height) =
            flowHelper.performMeasure(constraints, layoutDirection, flowConfig, measurables, 0b1_00000001)
        // This read only registers overflowState as a measure dependency.
        overflowState.value
        return layout(width, height, emptyMap()) {
            // Placement uses the results of the performMeasure call above, so it must run after
            // that call.
            with(flowHelper) { performLayout(measurables) }
        }
    }
}
