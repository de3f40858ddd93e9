/*
 * Shows the ModalBottomSheet from this package inside a bare ComponentActivity. It checks that the
 * sheet's content is composed into a dialog window and that back calls onDismissRequest once.
 */
package app.dialog

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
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
class ModalBottomSheetTest {

    /**
     * The opt-in covers the experimental Material3 API the sheet relies on.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun bottomSheetShowsItsContentAndReportsBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var dismissals = 0
        activity.setContent {
            AppTheme.themedSurface {
                ModalBottomSheet(onDismissRequest = { dismissals++ }) { Text("Filter by date") }
            }
        }
        ComposeNodes.advance(1000)

        // The sheet is hosted in a dialog, so the latest shadow dialog is the sheet's window.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue("Filter by date" in ComposeNodes.texts(sheet.window!!.decorView))

        // Back on the sheet's dialog must reach onDismissRequest exactly once.
        sheet.onBackPressed()
        ComposeNodes.advance(1000)
        assertEquals(1, dismissals)
    }
}
