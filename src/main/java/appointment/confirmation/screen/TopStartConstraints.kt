/*
 * Places an item by its bottom and start edges. The bottom is linked to a reference's bottom with
 * one margin, and the start to a vertical anchor with another. The status screen uses it to put
 * the close icon near the image's lower edge, right of the middle.
 */
package appointment.confirmation.screen

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor

class TopStartConstraints(
    private val anchorParent: ConstrainedLayoutReference,
    private val offset: Dp,
    private val anchorTop: VerticalAnchor,
    private val offsetY: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(anchorParent.bottom, offset)
        // offset is applied as the bottom margin and offsetY as the horizontal start margin.
        scope.start.linkTo(anchorTop, offsetY)
    }
}
