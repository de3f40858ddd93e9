/*
 * Stretches an item over the whole parent except a bottom margin of bias; fillToConstraints makes
 * width and height follow those links.
 */
package app.compose.items

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class SpreadStartConstraints(
    private val bias: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.linkTo(p1.parent.start, p1.parent.top, p1.parent.end, p1.parent.bottom, bottomMargin = bias)
        p1.width = Dimension.fillToConstraints
        p1.height = Dimension.fillToConstraints
    }
}
