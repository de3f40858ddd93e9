/*
 * Builds Compose selection controls: a square checkbox, a round one, labelled checkbox rows and a
 * switch with a sliding thumb. None of them keeps its own selection state. Taps go through the
 * private selectionFrame modifier to the caller's callback, so the caller must pass the new value
 * back in as checked or selected. CheckboxContainer is the 24 dp outlined box behind both
 * checkboxes, and it shows its inner mark only while selected. Disabled marks use onSurfaceVariant
 * at 38% alpha.
 */
package app.multichoice

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.torravel.mivemex.common.ui.R
import app.theme.AppTheme

// Outline and toggle handling shared by the selection controls
private fun Modifier.selectionFrame(
    enabled: Boolean,
    color: Color,
    shape: Shape,
    selected: Boolean,
    interactionSource: MutableInteractionSource,
    onSelectedChange: (Boolean) -> Unit,
): Modifier = composed {
    // Clipping before the border and toggleable keeps the press indication inside the shape. The
    // composed block is needed to read LocalIndication.current. Every control using this modifier
    // reports the Checkbox role, including the switch.
    clip(shape)
        .border(width = 2.dp, color = color, shape = shape)
        .toggleable(
            value = selected,
            interactionSource = interactionSource,
            indication = LocalIndication.current,
            enabled = enabled,
            role = Role.Checkbox,
            onValueChange = onSelectedChange,
        )
}

@Composable
fun CheckboxContainer(
    color: Color,
    shape: Shape,
    modifier: Modifier,
    enabled: Boolean,
    selected: Boolean,
    onSelectedChange: (Boolean) -> Unit,
    interactionSource: MutableInteractionSource,
    content: @Composable BoxScope.() -> Unit,
) {
    // The caller's modifier comes first, so any size it already set constrains this 24 dp request.
    // The frame is then added on the sized box, so its outline and clip follow that size.
    val padded = modifier.size(24.dp)
    val selectable = padded.selectionFrame(
        enabled = enabled,
        color = color,
        shape = shape,
        selected = selected,
        interactionSource = interactionSource,
        onSelectedChange = onSelectedChange,
    )
    // The content lambda runs only while selected. An unselected box draws only its outline from
    // selectionFrame.
    Box(
        modifier = selectable,
        contentAlignment = Alignment.Center,
        content = {
            if (selected) {
                content()
            }
        },
    )
}

@Composable
fun ToggleRow(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // This one colour drives both the outline and the check icon tint: primary when checked,
    // onSurfaceVariant when not.
    val fill = if (checked) AppTheme.colors.primary else AppTheme.colors.onSurfaceVariant
    // CheckIcon receives enabled as its checked argument. So the icon fades because the control is
    // disabled, not because it is unchecked. An unchecked box never shows the icon anyway.
    CheckboxContainer(
        color = fill,
        shape = AppTheme.shapes.roundedSmall,
        modifier = modifier,
        enabled = enabled,
        selected = checked,
        onSelectedChange = onCheckedChange,
        interactionSource = interactionSource,
        content = {
            CheckIcon(fill, enabled)
        },
    )
}

@Composable
fun LabeledText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
    onTextClick: (Int) -> Unit = {},
) {
    // Lays out the checkbox, a theme spacer and clickable text. The checkbox and the text take
    // separate taps: tapping the text calls onTextClick, not onCheckedChange.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            ToggleRow(enabled = enabled, checked = checked, onCheckedChange = onCheckedChange)
            Spacer(modifier = Modifier.width(AppTheme.dimensions.spacingS))
            ClickableText(
                text = text,
                style = AppTheme.typography.label.textStyle.copy(color = AppTheme.colors.onSurface),
                overflow = TextOverflow.Clip,
                // Text clicks are ignored while the control is disabled
                onClick = remember(enabled, onTextClick) {
                    { offset: Int ->
                        if (enabled) {
                            // The offset is the character index tapped within the AnnotatedString,
                            // so the caller can look up annotations at that position. Keying
                            // remember on enabled and onTextClick rebuilds this lambda when either
                            // changes, so it never keeps a stale enabled flag.
                            onTextClick(offset)
                        }
                    }
                },
            )
        },
    )
}

/**
 * Same layout as LabeledText, but the label is plain Text. Only the checkbox responds to taps.
 */
@Composable
fun TextRow(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            ToggleRow(enabled = enabled, checked = checked, onCheckedChange = onCheckedChange)
            Spacer(modifier = Modifier.width(AppTheme.dimensions.spacingS))
            Text(
                text = text,
                color = AppTheme.colors.onSurface,
                overflow = TextOverflow.Clip,
                style = AppTheme.typography.label.textStyle,
            )
        },
    )
}

@Composable
fun CheckIcon(color: Color, checked: Boolean) {
    // The null description marks the icon as decorative. The toggleable frame around it already
    // exposes the on/off state.
    Icon(
        painter = painterResource(R.drawable.ic_figma_check_20),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = if (checked) color else AppTheme.colors.onSurfaceVariant.copy(alpha = 0.38f),
    )
}

@Composable
fun CheckBackground(color: Color, checked: Boolean) {
    // This 12 dp dot sits centred in the 24 dp circular frame. Its second argument decides between
    // the given colour and the faded tint.
    Box(modifier = Modifier.size(12.dp).clip(CircleShape).background(if (checked) color else AppTheme.colors.onSurfaceVariant.copy(alpha = 0.38f)))
}

@Composable
fun ToggleFrame(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = true,
    onSelectedChange: (Boolean) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The dot gets enabled rather than selected as its flag, the same way ToggleRow feeds
    // CheckIcon.
    val base = if (selected) AppTheme.colors.primary else AppTheme.colors.onSurfaceVariant
    CheckboxContainer(
        color = base,
        shape = CircleShape,
        modifier = modifier,
        enabled = enabled,
        selected = selected,
        onSelectedChange = onSelectedChange,
        interactionSource = interactionSource,
        content = {
            CheckBackground(base, enabled)
        },
    )
}

@Composable
fun AnimatedCheckbox(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val trackHeight = 24.dp
    val trackWidth = 40.dp
    val thumbPadding = 6.dp
    // Horizontal centre of the thumb, in pixels
    val thumbTarget = if (checked) {
        // With a 40 dp track and 6 dp padding, the thumb centre lands at 28 dp when checked and at
        // 12 dp when unchecked. At density 2 that is 56 px and 24 px.
        with(LocalDensity.current) { (trackWidth - thumbPadding - thumbPadding).toPx() }
    } else {
        with(LocalDensity.current) { (thumbPadding + thumbPadding).toPx() }
    }
    // Whenever checked flips, the position animates between the two targets instead of jumping.
    val thumbPosition = animateFloatAsState(
        targetValue = thumbTarget,
        label = "animatePosition",
    )
    val shape = AppTheme.shapes.rounded8
    // The disabled check comes first, so a disabled switch is faded whether it is on or off.
    val color = if (!enabled) {
        AppTheme.colors.onSurfaceVariant.copy(alpha = 0.38f)
    } else if (checked) {
        AppTheme.colors.primary
    } else {
        AppTheme.colors.onSurfaceVariant
    }
    // The size is applied before selectionFrame, so the outline, clip and touch area all cover the
    // 40 by 24 dp track.
    Canvas(
        modifier = modifier
            .size(width = trackWidth, height = trackHeight)
            .selectionFrame(
                enabled = enabled,
                color = color,
                shape = shape,
                selected = checked,
                interactionSource = interactionSource,
                onSelectedChange = onCheckedChange,
            ),
        onDraw = remember<DrawScope.() -> Unit>(color, thumbPosition) {
            {
                // The radius is 24/2 − 6 = 6 dp. So the thumb spans 6–18 dp when off and 22–34 dp
                // when on, leaving a 6 dp gap to the track's ends. thumbPosition.value is read
                // inside the draw lambda, so each animation frame redraws the canvas.
                drawCircle(
                    color = color,
                    radius = size.height / 2 - thumbPadding.toPx(),
                    center = Offset(thumbPosition.value, size.height / 2),
                )
            }
        },
    )
}
