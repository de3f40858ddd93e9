/*
 * Shows a timed sign-in loading screen with a Lottie illustration, a progress bar and a step label
 * that advance every 1.5 s. SignInContent drives it all from a saved step index from 1 to 4, which
 * picks both the label and the bar fill. Three effects run the timing. The last step waits until
 * uiState reports the user as logged in, then sends OnOnboardingLoadingFinished through onIntent.
 * The other composables only render what they are given.
 */
package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import analytics.events.VisitScreenLoading
import co.torravel.mivemex.R
import app.events3.AuthEvent
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import app.ui.progress.ProgressBar
import app.ui.progress.ProgressBarDefaults
import auth.ui.state.SignInUiState
import app.theme.AppTheme
import app.analytics4.TrackEvent

@Composable
fun AnimatedIllustration(modifier: Modifier) {
    // Set to true once the first pass reaches 95%. Flipping it changes both the iterations and the
    // clip start, which restarts the animation state.
    val noAnimationProgress = remember { mutableStateOf(false) }
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.sign_in_illustration))
    // After the first run, loop forever starting from 15% of the animation
    val progress = animateLottieCompositionAsState(
        composition = composition.value,
        iterations = if (noAnimationProgress.value) LottieConstants.IterateForever else 1,
        clipSpec = LottieClipSpec.Progress(if (noAnimationProgress.value) 0.15f else 0f, 0.95f),
    )
    // Keyed on progress, so it re-runs on each new value. Only the first time 0.95 is reached
    // matters; later sets leave the flag unchanged.
    LaunchedEffect(progress.value) {
        if (progress.value >= 0.95f) {
            noAnimationProgress.value = true
        }
    }
    // clipToBounds stops the Crop-scaled animation from drawing outside the given bounds.
    Box(modifier = modifier.clipToBounds()) {
        LottieAnimation(
            composition = composition.value,
            progress = { progress.value },
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun Indicator(modifier: Modifier, progress: Float) {
    ProgressBar(
        progress = progress,
        modifier = modifier,
        colors = ProgressBarDefaults.colors(AppTheme.colors.primary, Color.Gray),
    )
}

@Composable
fun Label(text: String) {
    Text(
        text = text,
        style = AppTheme.typography.body.label,
        color = AppTheme.colors.onSurface,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun SignInContent(uiState: SignInUiState, onIntent: (AuthEvent) -> Unit, modifier: Modifier = Modifier) {
    // The step number is 1-based and runs from 1 to 4. It is saved across recreation, so a
    // restored screen resumes at the same step instead of starting over.
    val index = rememberSaveable { mutableIntStateOf(1) }
    val resources = listOf(
        stringResource(R.string.onboarding_installing),
        stringResource(R.string.onboarding_configuring),
        stringResource(R.string.onboarding_linking),
        stringResource(R.string.onboarding_preparing),
    )

    // Subtracting 1 maps steps 1 to 4 onto the four strings; for example, step 2 shows the
    // configuring text.
    val label = remember(index.intValue, resources) { resources[index.intValue - 1] }
    // Holds the latest onIntent, so the call made after the 1.5 s delay does not use an outdated
    // lambda.
    val currentOnIntent by rememberUpdatedState(onIntent)
    val delayDismiss = rememberSaveable { mutableStateOf(false) }
    val indeterminate = rememberSaveable {
        mutableStateOf(true)
    }
    // Fill fraction: step 2 gives 2/4 = 0.5 and step 4 gives 1.0. While indeterminate it stays at
    // 0.
    val progress = remember(index.intValue, indeterminate.value) {
        if (indeterminate.value) 0f else index.intValue / 4f
    }

    TrackEvent(VisitScreenLoading)

    // Clears the flag on first launch, so the bar shows 0 only until this effect runs and then
    // switches to index/4.
    LaunchedEffect(Unit) {
        if (indeterminate.value) {
            indeterminate.value = false
        }
    }
    // Advance one step every 1.5 s, then mark the steps as finished
    LaunchedEffect(Unit) {
        // Steps go from 1 to 2 at 1.5 s and from 2 to 3 at 3 s. A restored index of 3 or 4 skips
        // the loop.
        while (index.intValue < 3) {
            delay(1500)
            index.intValue += 1
        }
        // Only step 3, not a restored 4, waits another 1.5 s before setting delayDismiss, which
        // happens at about 4.5 s on a fresh start.
        if (index.intValue == 3) {
            delay(1500)
            delayDismiss.value = true
        }
    }
    // Restarts whenever either key changes. If the timer finishes first it waits for userIsLogged,
    // and the reverse also holds.
    LaunchedEffect(delayDismiss.value, uiState.userIsLogged) {
        if (delayDismiss.value && uiState.userIsLogged) {
            // This guard keeps index at most 4. Without it, a second run with index already 4
            // would push it to 5, and resources[index - 1] would go out of bounds.
            if (index.intValue == 3) {
                index.intValue += 1
            }
            // Leaves the final step, with the bar at 1.0, visible for 1.5 s before the finished
            // event is sent.
            delay(1500)
            currentOnIntent(AuthEvent.OnOnboardingLoadingFinished)
        }
    }
    Surface(modifier = modifier, color = AppTheme.colors.background) {
        // Pads only start, end and bottom; statusBarsPadding on the illustration handles the top
        // inset.
        Box(
            modifier = Modifier.fillMaxSize().padding(
                start = AppTheme.dimensions.screenPadding,
                end = AppTheme.dimensions.screenPadding,
                bottom = AppTheme.dimensions.screenPadding,
            ),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.padding(top = AppTheme.dimensions.itemSpacing),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                HelperText()
                // Weight with fill=false lets the illustration take up to the leftover height
                // without forcing it, after the helper text, bar and label are measured.
                AnimatedIllustration(modifier = Modifier.weight(1f, fill = false).fillMaxWidth().statusBarsPadding())
                Indicator(modifier = Modifier.fillMaxWidth(), progress = progress)
                Label(text = label)
            }
        }
    }
}

@Composable
fun HelperText() {
    Text(
        text = stringResource(id = R.string.onboarding_helper),
        style = AppTheme.typography.heading.book,
        color = AppTheme.colors.onSurfaceVariant,
        textAlign = TextAlign.Center,
    )
}
