/*
 * Measure policy that hands both layout phases of a constraint layout to one shared Measurer.
 * Measuring sizes the children against the incoming constraints and the inline constraint set, and
 * that size becomes the layout's own. Placement then goes through PlaceBlock, which has the same
 * measurer position the same measurables, so it relies on the state left by that measure pass.
 */
package app.actionmenu

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class FlowMeasurePolicy(
    val widthState: MutableState<*>,
    val flow: Measurer,
    val helper: ConstraintSetForInlineDsl,
    val heightState: MutableState<*>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The states are read only so that measuring is redone when they change.
        widthState.value
        val size = flow.performMeasure(constraints, layoutDirection, helper, measurables, 257)
        heightState.value
        // Placement must reuse the very list that was just measured.
        val placeBlock = PlaceBlock(flow = flow, measurables = measurables)
        return layout(size.width, size.height, emptyMap(), placeBlock)
    }

    class PlaceBlock(
        val flow: Measurer,
        val measurables: List<Measurable>,
    ) : (Placeable.PlacementScope) -> Unit {
        override fun invoke(scope: Placeable.PlacementScope) {
            with(flow) {
                scope.performLayout(measurables)
            }
        }
    }
}
