/*
 * Pins an item's bottom to the parent's bottom and its end to the anchor's end, without margins.
 */
package app.compose.items

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AlignEndConstraints(
    private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.bottom.linkTo(p1.parent.bottom)
        p1.end.linkTo(anchor.end)
    }
}
