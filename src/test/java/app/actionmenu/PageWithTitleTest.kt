/*
 * Renders PageWithTitle inside the app theme in a Robolectric ComponentActivity. It checks that
 * the title text appears and that the single clickable node, the back icon, calls onBack exactly
 * once.
 */
package app.actionmenu

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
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

/**
 * The plain android.app.Application replaces the manifest's application class, so the app's own
 * startup does not run for this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PageWithTitleTest {

    @Test
    fun showsTheTitleAndItsBackIconCallsOnBack() {
        // setup() drives the activity through create, start and resume before content is set on
        // it.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var backs = 0
        activity.setContent {
            AppTheme.themedSurface {
                PageWithTitle(title = "Consents", onBack = { backs++ })
            }
        }
        ComposeNodes.advance(100)

        assertTrue(ComposeNodes.texts(activity).contains("Consents"))
        // The back icon is the page bar's only clickable node.
        val clickable = ComposeNodes.nodes(activity).mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }
        // A second clickable node in the page bar would fail this count before the back action is
        // tried.
        assertEquals(1, clickable.size)
        // If the action is null, ?. skips it, which leaves backs at 0 and fails the next
        // assertion.
        clickable.single().action?.invoke()
        assertEquals(1, backs)
    }
}
