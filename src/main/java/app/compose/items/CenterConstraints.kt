/*
 * Centers an item on anchor by linking all four of its edges to the anchor's matching edges,
 * without margins.
 */
package app.compose.items

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CenterConstraints(
    private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.linkTo(anchor.start, anchor.top, anchor.end, anchor.bottom)
    }
}
