/*
 * Constraint block that pins an element to the parent's bottom and spans it from constraintRef's
 * start to 12dp short of constraintRef's end, with the width stretched to fill that span.
 */
package app.compose.content

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraints(
    val constraintRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(constraintRef.start)
        bottom.linkTo(parent.bottom)
        end.linkTo(constraintRef.end, margin = 12.dp)
        width = Dimension.fillToConstraints
    }
}
