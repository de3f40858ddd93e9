/*
 * Renders the shared Button and OutlinedButton alone, inside the app theme, on a Robolectric
 * ComponentActivity, and finds them through ComposeNodes by their label text. Each test counts
 * clicks in a captured local variable. An enabled button must run onClick once per click. A
 * disabled one must make ComposeNodes.click return false and leave the count at zero.
 */
package app.ui.button

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.theme.AppTheme
import app.ui.ComposeNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A plain Application: these render the shared components alone, without the app's start.
@Config(application = android.app.Application::class)
class ButtonTest {

    /**
     * Sets up a bare ComponentActivity and wraps the content in AppTheme.themedSurface. It then
     * advances ComposeNodes by 500 before returning, so that later lookups see the rendered
     * content.
     */
    private fun render(content: @Composable () -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme.themedSurface { content() } }
        ComposeNodes.advance(500)
        return activity
    }

    @Test
    fun buttonShowsItsLabelAndReportsClicks() {
        var clicks = 0
        val activity = render { Button(text = "Save", iconPlacement = IconPlacement.NONE, onClick = { clicks++ }) }

        // Clicking twice and expecting 2 checks that onClick runs once for each click, not merely
        // that the button reacts at all.
        assertTrue(ComposeNodes.click(activity, "Save"))
        assertTrue(ComposeNodes.click(activity, "Save"))
        assertEquals(2, clicks)
    }

    @Test
    fun disabledButtonIgnoresClicks() {
        var clicks = 0
        val activity = render {
            Button(text = "Save", iconPlacement = IconPlacement.NONE, enabled = false, onClick = { clicks++ })
        }

        // ComposeNodes.click reports false for the disabled button, and the count staying at 0
        // confirms that onClick did not run.
        assertFalse(ComposeNodes.click(activity, "Save"))
        assertEquals(0, clicks)
    }

    @Test
    fun outlinedButtonReportsClicks() {
        var clicks = 0
        val activity = render { OutlinedButton(text = "Retry", iconPlacement = IconPlacement.NONE, onClick = { clicks++ }) }

        assertTrue(ComposeNodes.click(activity, "Retry"))
        assertEquals(1, clicks)
    }
}
