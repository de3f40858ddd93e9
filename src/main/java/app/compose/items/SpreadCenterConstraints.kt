/*
 * Centers an item vertically in the parent with bias as the top margin and start as the bottom
 * margin, and puts it bias from the parent's start.
 */
package app.compose.items

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

internal class SpreadCenterConstraints(
    private val bias: Dp,
    private val start: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.linkTo(p1.parent.top, p1.parent.bottom, topMargin = bias, bottomMargin = start)
        p1.start.linkTo(p1.parent.start, bias)
    }
}
