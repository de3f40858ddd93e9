/*
 * Composes a recommendation row as a hand-built constraint layout, driving ConstraintLayout's
 * Measurer and ConstraintSetForInlineDsl directly through a plain Layout. The measurer, scope,
 * constraint set and two state holders are remembered once and shared by FlowMeasurePolicy,
 * ToggleExpandAction and the content lambda. Each time the content composes, it writes the tracker
 * state and rebuilds constraints for an arrow icon box and a TagSection. When the scope's helper
 * hash changes, it schedules ToggleExpandAction as a side effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer
import app.filter.sheet.IconImage
import app.theme.AppTheme
import ui.state.UiState.AppointmentsUiState.ProfessionalsRecommendations.Recommendation

@Composable
fun ExpandableLayout(
    recommendation: Recommendation,
    isExpanded: Boolean,
    onToggleExpand: () -> Unit,
) {

    // The remember calls below have no keys, so the measurer keeps the density from the first
    // composition.
    val density = LocalDensity.current

    val measurer = remember {
        Measurer(density = density)
    }

    val scope = remember {
        ConstraintLayoutScope()
    }

    // Starts false and is not tied to the isExpanded parameter; it is handed to both the measure
    // policy and the toggle action.
    val expandedState = remember {
        mutableStateOf(false)
    }

    // neverEqualPolicy makes every write of Unit count as a change, so the content lambda's write
    // on each recomposition notifies whatever reads this state.
    val contentTracker = remember {
        mutableStateOf(Unit, neverEqualPolicy())
    }

    val state = remember {
        ConstraintSetForInlineDsl(scope)
    }

    // The second key is a constant, so only a new measurer rebuilds the policy.
    val measurePolicy = remember(measurer, 257) {
        FlowMeasurePolicy(
            vertical = contentTracker,
            measurer = measurer,
            state = state,
            expanded = expandedState,
        )
    }

    val containerClick = remember {
        ToggleExpandAction(
            expandedState,
            state
        )
    }

    val stateSemantics = remember(measurer) { FlowSemanticsLambda(measurer) }

    // Inside the content, the previous helper hash is read before scope.reset(), so the final
    // comparison sees the last composition's hash against the freshly built one.
    Layout(
        modifier = Modifier.semantics(
            mergeDescendants = false,
            properties = stateSemantics
        ),
        content = {
            contentTracker.value = Unit
            val previousHelpersHashCode = scope.helpersHashCode
            scope.reset()
            with(scope) {
                val (leftRef, middleRef) = createRefs()
                Box(
                    modifier = Modifier.constrainAs(leftRef) {
                        // The box spans from 25dp past the parent start to the middle child's
                        // start, with a negative 25dp margin on that end.
                        start.linkTo(
                            anchor = parent.start,
                            margin = 25.dp
                        )
                        end.linkTo(
                            anchor = middleRef.start,
                            margin = (-25).dp
                        )
                        // Linked to both parent edges with the default wrap height, the box is
                        // centred vertically.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    IconImage(
                        modifier = Modifier.widthIn(min = 39.dp).align(Alignment.TopEnd),
                        iconResId = R.drawable.ic_arrow_left
                    )
                }
                // Only the top is linked, so the tag section hangs from the parent top;
                // preferredWrapContent keeps its content size but lets the constraints shrink it
                // when the space is smaller.
                TagSection(
                    modifier = Modifier.constrainAs(middleRef) {
                        start.linkTo(
                            anchor = parent.start,
                            margin = 25.dp
                        )
                        end.linkTo(
                            anchor = parent.end,
                            margin = (-25).dp
                        )
                        top.linkTo(parent.top)
                        width = Dimension.preferredWrapContent
                        height = Dimension.preferredWrapContent
                    },
                    visit = recommendation,
                    isExpanded = isExpanded,
                    onToggleExpand = onToggleExpand,
                )
            }
            // Changed helper references require a new measure pass
            if (scope.helpersHashCode != previousHelpersHashCode) {
                // SideEffect runs the action after this composition is applied, and only when the
                // helper hash changed.
                SideEffect(containerClick)
            }
        },
        measurePolicy = measurePolicy
    )


}

@Preview(
    showBackground = true,
    backgroundColor = 0x00FFFFFF
)
@Composable
fun ExpandableContentCardPreview() {
    AppTheme {
        ExpandableLayout(
            recommendation = Recommendation(
                name = "Jane Doe",
                professional = "Nail Artist",
                address = "Andheri West",
                distance = "0.6 miles Away",
                profileUrl = null
            ),
            isExpanded = true,
            onToggleExpand = {},
        )
    }
}
