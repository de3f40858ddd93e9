/*
 * Centers an item between its parent's edges on both axes and lets its width wrap its content; the
 * status image uses it.
 */
package appointment.confirmation.screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object WrapConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.linkTo(parent.top, parent.bottom)
        scope.linkTo(parent.start, parent.end)
        scope.width = Dimension.wrapContent
    }
}
