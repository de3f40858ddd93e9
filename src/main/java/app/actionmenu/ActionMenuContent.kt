// The helper hash code of the constraint layout scope is internal to the library; it is read here
// the same way the library's inline ConstraintLayout body reads it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actionmenu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class ActionMenuContent(
    private val menuState: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onDismiss: () -> Unit,
    private val iconRes: Int?,
    private val content: @Composable ColumnScope.() -> Unit
) {
    /**
     * Rebuilds the constraint scope on each composition: the icon sits on the content's top-end
     * corner, and the content is pinned to the parent's top-start.
     */
    @Composable
    operator fun invoke() {
        menuState.value = Unit
        // Read before reset so that a change in helpers made during this pass can be compared.
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            val (iconRef, contentRef) = createRefs()
            iconRes?.let {
                Box(Modifier.constrainAs(iconRef) {
                    top.linkTo(contentRef.top)
                    end.linkTo(contentRef.end)
                }) {
                    // The 14dp offset pushes the icon past the content's end edge.
                    ResourceIcon(resId = it, modifier = Modifier.offset(x = 14.dp).align(Alignment.BottomEnd))
                }
            }

            Column(Modifier.constrainAs(contentRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }) {
                content()
            }
        }

        // Helpers changed during this pass: notify so the layout gets measured again
        if (scope.helpersHashCode != previousHelpersHashCode) {
            // SideEffect runs only after this composition is applied.
            SideEffect(onDismiss)
        }
    }
}
