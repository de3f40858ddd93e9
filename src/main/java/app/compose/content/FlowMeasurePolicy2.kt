/*
 * Measures and places a hand-built constraint layout by handing the children and constraints to a
 * ConstraintLayout Measurer, reading two states so that writes to them trigger new measure passes.
 */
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

class FlowMeasurePolicy2(
    private val inputState: MutableState<Unit>,
    private val flowMeasurer: Measurer,
    private val flowParams: ConstraintSetForInlineDsl,
    private val resultState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read only to subscribe this measure pass to content recompositions.
        inputState.value
        var boxdim = flowMeasurer.performMeasure(
            constraints = constraints,
            layoutDirection = layoutDirection,
            constraintSet = flowParams,
            measurables = measurables,
            optimizationLevel = 257
        )
        // Read for the same reason; flipping this flag forces another measurement.
        resultState.value
        // Placement calls performLayout, which positions children from the results of the
        // preceding performMeasure.
        return layout(
            width = boxdim.width,
            height = boxdim.height,
            placementBlock = { flowMeasurer.performLayout(this, measurables) }
        )
    }

}
