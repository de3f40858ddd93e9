/*
 * Constraint block that centers an element in its parent on both axes, with a width that wraps its
 * content but stays within the parent's bounds.
 */
package app.compose.content

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object PreferWrapConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        width = Dimension.preferredWrapContent
    }
}
