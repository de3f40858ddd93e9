/*
 * Provides the pieces of an expandable header card: a header column with joined text and a
 * view-all button, a faint decorative icon, and a clickable surface that lays them out.
 * ExpandableSurface drives ConstraintLayout's Measurer and ConstraintSetForInlineDsl through a
 * plain Layout measured by FlowMeasurePolicy2, placing the icon box against the header's edges.
 * Two states tie composition to measurement, and the measure pass reads both. One is a tracker
 * written on every content recomposition, and the other is a boolean flipped when the scope's
 * helper hash changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import app.theme.AppTheme
import app.ui.button.TextButton
import app.ui.button.IconPlacement

/**
 * Fills the width inside the theme padding; SpaceBetween only separates the text and the button
 * when the column is given more height than they need.
 */
@Composable
fun ExpandableHeader(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = AppTheme.dimensions.verticalPadding,
                horizontal = AppTheme.dimensions.horizontalPadding
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // Two string resources joined by one space, with no spans added.
        Text(
            text = buildAnnotatedString {
                append(
                    stringResource(
                        R.string.appointment_professional_recommendation_header_text_01
                    )
                )
                append(" ")
                append(
                    stringResource(
                        R.string.appointment_professional_recommendation_header_text_02
                    )
                )
            },
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.textStyles.body
        )

        // The same onClick reaches this button and, in ExpandableSurface, the surrounding surface.
        TextButton(
            text = stringResource(R.string.appt_btn_view_all_recommendation),
            iconPlacement = IconPlacement.AFTER,
            iconRes = R.drawable.ic_forward,
            color = AppTheme.colors.textPrimary,
            onClick = onClick
        )

    }
}

/**
 * Decorative only: a null content description keeps it out of accessibility, alpha 0.1 draws it
 * faint, and FillHeight scales it to the available height while keeping its aspect ratio.
 */
@Composable
fun HeaderIcon(modifier: Modifier) {
    Image(
        modifier = modifier,
        painter = painterResource(
            id = R.drawable.ic_arrow_left
        ),
        contentDescription = null,
        contentScale = ContentScale.FillHeight,
        alpha = 0.1f
    )
}

@Composable
fun ExpandableSurface(
    onClick : () -> Unit,
    modifier: Modifier =  Modifier,
) {

    // The constructor reference serves as the remember calculation, giving one interaction source
    // per composition instance.
    val interactionSource = remember(::MutableInteractionSource)

    // indication = null disables the ripple; clickable is chained after the caller's modifier.
    val defaultModifier = modifier.clickable (
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick
    )

    val localColors = AppTheme.localColors
    val localShapes = AppTheme.localShapes

    Surface(
        modifier = defaultModifier,
        shape = localShapes.current.rounded20,
        color = localColors.current.cardBackground,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = null
    ) {
        val density = LocalDensity.current

        val measurer = remember {
            Measurer(density = density)
        }

        val scope = remember {
            ConstraintLayoutScope()
        }

        // FlowMeasurePolicy2 reads this value in measure, so flipping it forces a new measure
        // pass.
        val remeasureRequester = remember {
            mutableStateOf(false)
        }

        val constraintSet = remember {
            ConstraintSetForInlineDsl(scope)
        }

        // Written with Unit on every content recomposition; neverEqualPolicy makes each write an
        // invalidation for the measure pass that reads it.
        val contentTracker = remember {
            mutableStateOf(Unit, neverEqualPolicy())
        }

        val measurePolicy = remember(measurer, 257) {
            FlowMeasurePolicy2(
                contentTracker,
                measurer,
                constraintSet,
                remeasureRequester,
            )
        }

        // Negating the boolean always changes it, so the state always notifies; knownDirty flags
        // the constraint set as changed before that remeasure.
        val onHelpersChanged: () -> Unit = remember {
            {
                remeasureRequester.value = !remeasureRequester.value
                constraintSet.knownDirty = true
            }
        }

        // Publishes the measurer through the designInfoProvider semantics property; it is rebuilt
        // only when the measurer changes.
        val semanticsProperties: SemanticsPropertyReceiver.() -> Unit = remember(measurer) {
            { designInfoProvider = measurer }
        }

        Layout(
            modifier = Modifier.semantics(
                mergeDescendants = false,
                properties = semanticsProperties
            ),
            content = {
                contentTracker.value = Unit
                val previousHelpersHashCode = scope.helpersHashCode
                scope.reset()
                with(scope) {
                    val (iconRef, headerRef) = createRefs()
                    Box(
                        modifier = Modifier.constrainAs(iconRef) {
                            // The box runs from 25dp after the header's start to the header's end
                            // and sits on the parent bottom; for example, a 300dp header gives a
                            // 275dp box.
                            start.linkTo(headerRef.start, 25.dp)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(headerRef.end)
                            width = Dimension.fillToConstraints
                        },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Min width 31dp, aligned to the box's top end, so the icon sits at the
                        // right side of the header.
                        HeaderIcon(
                            modifier = Modifier.widthIn(min = 31.dp).align(Alignment.TopEnd)
                        )
                    }
                    // WrapConstraints pins the header to all four parent edges.
                    ExpandableHeader(
                        modifier = Modifier.constrainAs(headerRef, WrapConstraints),
                        onClick = onClick
                    )
                }
                // Changed helper references require a new measure pass
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    // Runs after the composition is applied, and only when the helper hash differs
                    // from the one read before reset.
                    SideEffect(onHelpersChanged)
                }
            },
            measurePolicy = measurePolicy
        )
    }

}
