/*
 * Draws a linear progress bar whose fill moves toward each new progress value over 800 ms with
 * fast-out-slow-in easing. Colors and height come from ProgressBarDefaults unless passed.
 */
package app.ui.progress

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.FastOutSlowInEasing

@Composable
fun ProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    colors: ProgressBarColors = ProgressBarDefaults.colors(),
    height: Dp = ProgressBarDefaults.height
) {
    // Latest target progress, updated whenever progress changes
    val targetProgress = remember { mutableFloatStateOf(0f) }

    // The first composition starts at the given progress with no animation; later changes animate
    // from the current animated value, so going from 0.2 to 0.8 sweeps over 800 ms.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = 800, easing = FastOutSlowInEasing),
        label = "progressAnimation"
    )

    LaunchedEffect(progress) {
        targetProgress.floatValue = progress
    }

    // Passing progress as a lambda defers the read of animatedProgress until the indicator draws.
    LinearProgressIndicator(
        progress = { animatedProgress },
        modifier = modifier
            .height(height),
        color = colors.progressColor,
        trackColor = colors.trackColor,
        strokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
        gapSize = (-8).dp,
        drawStopIndicator = {}
    )
}
