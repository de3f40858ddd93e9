/*
 * Hosts showDismissableDialog in a bare ComponentActivity under the app theme and drives it
 * through ShadowDialog and the ComposeNodes helpers. The dialog's title and content are read from
 * the semantics of the dialog's own window. The close action and back are then triggered and
 * counted. Whether the dialog is composed at all depends on a snapshot state the test flips, so
 * closing the dialog is left to the caller.
 */
package app.dialog

import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.theme.AppTheme
import app.ui.ComposeNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogComposablesTest {

    @Test
    fun dismissableDialogShowsTitleAndContentAndClosesThroughItsButtonAndBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Snapshot state: writing false below recomposes the content without the dialog.
        var open by mutableStateOf(true)
        var dismissals = 0
        activity.setContent {
            AppTheme.themedSurface {
                if (open) {
                    showDismissableDialog(
                        onDismissRequest = { dismissals++ },
                        title = "Choose a meal",
                        showDialog = true,
                    ) { Text("Breakfast") }
                }
            }
        }
        ComposeNodes.advance(500)

        // The dialog draws in its own window, so its nodes are found from that decor view, not the
        // activity's.
        val dialogView = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ComposeNodes.texts(dialogView).containsAll(listOf("Choose a meal", "Breakfast")))

        // The close button is the one clickable node besides the texts.
        val close = ComposeNodes.nodes(dialogView).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Invoking the semantics OnClick action runs the button's handler directly.
        close.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.advance(100)
        assertEquals(1, dismissals)

        // Back goes to the same callback; the dialog stays until the caller stops composing it.
        ShadowDialog.getLatestDialog().onBackPressed()
        ComposeNodes.advance(100)
        assertEquals(2, dismissals)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        open = false
        ComposeNodes.advance(100)
        // Once the caller stops composing it, the dialog window is no longer showing.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }
}
