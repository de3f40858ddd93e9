/*
 * Checks that ProgressBar exposes its value through the ProgressBarRangeInfo semantics property
 * and follows a later change to that value. The progress lives in mutableFloatStateOf, so
 * assigning it recomposes the content. shown() reads the current value from the first node that
 * carries range info.
 */
package app.ui.progress

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.theme.AppTheme
import app.ui.ComposeNodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProgressBarTest {

    @Test
    fun progressBarShowsItsValueAndFollowsANewOne() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var progress by mutableFloatStateOf(0.2f)
        activity.setContent { AppTheme.themedSurface { ProgressBar(progress) } }
        // firstNotNullOf throws if no node has ProgressBarRangeInfo, so missing progress semantics
        // fails the test instead of yielding a value.
        fun shown() = ComposeNodes.nodes(activity)
            .firstNotNullOf { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }.current

        ComposeNodes.advance(100)
        assertEquals(0.2f, shown(), 0.001f)

        progress = 0.8f
        // This advance is ten times longer than the first one, giving the bar time to reach 0.8
        // within the 0.001 tolerance before it is read.
        ComposeNodes.advance(1000)
        assertEquals(0.8f, shown(), 0.001f)
    }
}
