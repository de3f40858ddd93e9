/*
 * Constraint block that spans a child between the start and end of a given reference and pins it
 * to the parent's bottom, stretching its width to fill that span.
 */
package app.actionmenu

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraintBlock(
    val refs: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(refs.start)
            bottom.linkTo(parent.bottom)
            end.linkTo(refs.end)
            width = Dimension.fillToConstraints
        }
    }
}
