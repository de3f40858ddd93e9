/*
 * Places an item centered across its parent and, vertically, between the parent's top and a given
 * horizontal anchor, pressed against that anchor.
 */
package appointment.confirmation.screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor

class CenterConstraints(
    private val anchor: HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.linkTo(parent.start, parent.end, bias = 0.5f)
        // Bias 1.0 pushes the item fully toward the anchor, so its bottom edge rests on it. With
        // the 0.5 guideline the status badge uses, the badge sits just above the layout's middle.
        scope.linkTo(parent.top, anchor, bias = 1.0f)
    }
}
