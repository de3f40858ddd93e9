/*
 * Constrains an element to all four parent edges with zero margins and a wrap-content width.
 */
package app.compose.content

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

val WrapConstraints:ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, 0.dp)
    end.linkTo(parent.end, 0.dp)
    top.linkTo(parent.top, 0.dp)
    bottom.linkTo(parent.bottom, 0.dp)
    width = Dimension.wrapContent
}
