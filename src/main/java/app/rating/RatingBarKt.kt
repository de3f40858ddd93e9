/*
 * Draws a horizontal row of `count` rating items and turns taps and horizontal drags into
 * fractional rating values. RatingBar sizes the items from the incoming constraints, builds a
 * pixel hit range for each item, and keeps the shown rating in an Animatable that the drawing
 * callback reads on every draw. The drag and tap handlers convert a pointer x position into a
 * rating through offsetToRating, move the Animatable, and report through the callbacks.
 * offsetToRating maps a position inside an item to a fraction of that item, estimates a value for
 * positions outside every item, then rounds and clamps the result to 0..count.
 */
package app.rating

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ui.animation.Change
import ratingbar.GestureStrategy
import ratingbar.RatingInterval
import rounding.round

/**
 * The value is clamped to 0..count before it is shown. block receives the DrawScope, the current
 * animated rating and the spacing in px, and the drawBehind modifier calls it on each draw of the
 * Box.
 */
@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    value: Float,
    itemSize: Dp = Dp.Unspecified,
    itemWidth: Float,
    itemHeight: Float,
    valueChange: Change = Change.AnimatedChange(null),
    gestureStrategy: GestureStrategy = GestureStrategy.DragAndPress,
    count: Int = 5,
    spacing: Dp = 0.dp,
    ratingInterval: RatingInterval,
    enabled: Boolean,
    block: (DrawScope, Float, Float) -> Unit,
    onDragValueChanged: ((Float) -> Unit)? = null,
    onRatingChange: (Float) -> Unit,
    onRatingPressed: (Boolean) -> Unit,
) {
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    ) {
        // Used to convert between dp and px for the item size, the spacing and the final layout
        // size.
        val density = LocalDensity.current

        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight

        // A specified item size overrides both the given width and height
        var widthPx = itemWidth
        if (constraints.hasBoundedWidth) {
            if (itemSize != Dp.Unspecified) {
                widthPx = with(density) { itemSize.toPx() }
            }
            // With a bounded width, each item gets at most an equal share of it, using integer
            // division. For example, maxWidth 302 and count 5 cap the item width at 60 px.
            widthPx = widthPx.coerceIn(0f, (maxWidth / count).toFloat())
        } else if (itemSize != Dp.Unspecified) {
            widthPx = with(density) { itemSize.toPx() }
        }

        var heightPx = itemHeight
        if (constraints.hasBoundedHeight) {
            if (itemSize != Dp.Unspecified) {
                heightPx = with(density) { itemSize.toPx() }
            }
            // With a bounded height, the item height cannot exceed the available height.
            heightPx = heightPx.coerceAtMost(maxHeight.toFloat())
        } else if (itemSize != Dp.Unspecified) {
            heightPx = with(density) { itemSize.toPx() }
        }
        // Items are never taller than they are wide. For example, width 40 and height 50 give 40.
        val coercedHeightPx = heightPx.coerceIn(0f, widthPx)

        // Spacing may only use the width left over by the items
        val spacingPx = with(density) { spacing.toPx() }
            .coerceIn(0f, (maxWidth.toFloat() - widthPx * count).coerceAtLeast(0f))
        // The row holds count items and count - 1 gaps. For example, width 40, spacing 10 and
        // count 5 give 5 * 40 + 4 * 10 = 240 px, converted to dp.
        val totalWidth = with(density) { spacingPx.toDp() * (count - 1) + widthPx.toDp() * count.toFloat() }
        val heightDp = with(density) { coercedHeightPx.toDp() }

        // Hit range for each item in px, with item i starting at i * (spacingPx + widthPx). For
        // example, width 40 and spacing 10 put item 2 at 100..140. The list is rebuilt whenever
        // the count or the measured sizes change.
        val range: List<ClosedFloatingPointRange<Float>> = remember(count, spacingPx, widthPx) {
            mutableListOf<ClosedFloatingPointRange<Float>>().apply {
                for (i in 0 until count) {
                    val start = i * spacingPx + widthPx * i
                    val end = start + widthPx

                    add(start..end)
                }
            }
        }

        // For example, value 7 with count 5 shows 5, and value -1 shows 0.
        val rating = value.coerceIn(0f, count.toFloat())
        val scope = rememberCoroutineScope()
        // The Animatable is created once, so only the first composition chooses its start value.
        // With AnimatedChange it starts at 0, so the first rating animates up from empty.
        val animatable = remember {
            Animatable(if (valueChange !is Change.AnimatedChange) rating else 0f)
        }

        // Each change of the clamped rating either animates or snaps, depending on the current
        // valueChange.
        LaunchedEffect(rating) {
            if (valueChange is Change.AnimatedChange) {
                animatable.animateTo(rating)
            } else {
                animatable.snapTo(rating)
            }
        }

        // The handlers below call the latest callbacks, and restart when a value they read changes.
        val onRatingChange by rememberUpdatedState(onRatingChange)
        val onDragValueChanged by rememberUpdatedState(onDragValueChanged)
        val onRatingPressed by rememberUpdatedState(onRatingPressed)

        // Drag handling exists only for DragAndPress. The pointerInput keys restart the detector
        // when the hit ranges, spacing, count, interval or enabled flag change.
        val dragModifier = if (gestureStrategy == GestureStrategy.DragAndPress) {
            Modifier.pointerInput(range, spacingPx, count, ratingInterval, enabled) {
                // During a drag, the Animatable snaps to the rating under the finger, and drag end
                // commits the Animatable's current value. A cancelled drag reports no rating.
                detectHorizontalDragGestures(
                    onDragStart = { onRatingPressed(true) },
                    onDragEnd = {
                        onRatingPressed(false)
                        onRatingChange(animatable.value)
                    },
                    onDragCancel = { onRatingPressed(false) },
                    onHorizontalDrag = { change, _ ->
                        val newRating = offsetToRating(
                            change.position.x,
                            range,
                            size.width.toFloat(),
                            spacingPx,
                            count,
                            ratingInterval,
                            enabled
                        )
                        onDragValueChanged?.invoke(newRating)
                        scope.launch { animatable.snapTo(newRating) }
                    }
                )
            }
        } else {
            Modifier
        }

        // Taps work for every strategy except None. valueChange is a key here because onTap reads
        // it.
        val pressModifier = if (gestureStrategy != GestureStrategy.None) {
            Modifier.pointerInput(range, spacingPx, count, ratingInterval, enabled, valueChange) {
                // onPress reports the pressed state for the whole press, because tryAwaitRelease
                // returns on both release and cancel. onTap reports the new rating through both
                // callbacks before the Animatable starts moving.
                detectTapGestures(
                    onPress = {
                        onRatingPressed(true)
                        tryAwaitRelease()
                        onRatingPressed(false)
                    },
                    onTap = { offset ->
                        val newRating = offsetToRating(
                            offset.x,
                            range,
                            size.width.toFloat(),
                            spacingPx,
                            count,
                            ratingInterval,
                            enabled
                        )
                        onDragValueChanged?.invoke(newRating)
                        onRatingChange(newRating)
                        scope.launch {
                            if (valueChange is Change.AnimatedChange) {
                                animatable.animateTo(newRating)
                            } else {
                                animatable.snapTo(newRating)
                            }
                        }
                    }
                )
            }
        } else {
            Modifier
        }

        // The Box takes the size of the whole row, and all drawing is left to block.
        Box(
            modifier = dragModifier.then(pressModifier)
                .width(totalWidth)
                .height(heightDp)
                .drawBehind { block(this, animatable.value, spacingPx) }
        )
    }
}

/**
 * maxWidth is the measured box width and padding is the spacing in px. For example, a box 240 wide
 * with spacing 10 and count 5 gives items 40 wide, and x = 120 falls in item 2 (100..140), giving
 * (120 - 100) / 40 + 2 = 2.5 before rounding.
 */
fun offsetToRating(
    offsetX: Float,
    range : List<ClosedFloatingPointRange<Float>>,
    maxWidth : Float,
    padding : Float,
    count : Int,
    ratingInterval: RatingInterval,
    enabled: Boolean,
) : Float {
    // This width matches the hit range width when the box is exactly totalWidth wide.
    val singleItemMaxSize = (maxWidth - (padding*(count - 1))) / count
    val totalStepSize = padding + singleItemMaxSize
    var rating = 0f
    var isRatingFound = false

    // Every range is checked, so a later match overwrites an earlier one. This happens only at
    // shared endpoints when spacing is 0, and there both give the same value. For example, x = 40
    // with width 40 gives 1.0 from item 0 and from item 1.
    range.forEachIndexed { index: Int, clamped: ClosedFloatingPointRange<Float> ->
        if (offsetX in clamped) {
            rating = ((offsetX - clamped.start) / singleItemMaxSize) + index
            isRatingFound = true
        }
    }
    // if not found automatically check for step size
    // if the step size is big then takes the last rating
    if (!isRatingFound) {
        // For example, with a step of 50, x = 45 in the gap after item 0 gives 0.9 + 1 = 1.9,
        // which truncates to 1. x = 260 gives 6.2, which is above count 5, so the result is 5. x =
        // -10 gives 0.8, which truncates to 0.
        val ratingCount = (offsetX / totalStepSize)
        rating = if (ratingCount + 1 > count) count.toFloat() else (ratingCount + 1).toInt().toFloat()
    }
    // Rounding happens before the final clamp, so the returned value always lies in 0..count.
    rating = rating.round(ratingInterval, enabled)

    rating = rating.coerceIn(0f, count.toFloat())
    return rating
}
