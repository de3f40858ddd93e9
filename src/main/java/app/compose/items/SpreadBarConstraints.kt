/*
 * Places an item to the right of anchor and to the left of the parent's end, each with a bias
 * margin, and vertically from bias below other's top to other's bottom.
 */
package app.compose.items

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SpreadBarConstraints(
    private val anchor: ConstrainedLayoutReference,
    private val bias: Dp,
    private val other: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(anchor.end, bias)
        p1.end.linkTo(p1.parent.end, bias)
        p1.top.linkTo(other.top, bias)
        p1.bottom.linkTo(other.bottom)
        // The width fills the space between those links.
        p1.width = Dimension.fillToConstraints
    }
}
