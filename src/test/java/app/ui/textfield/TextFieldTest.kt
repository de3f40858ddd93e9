/*
 * Renders the shared TextField alone in the app theme with a one-line password configuration. It
 * checks through semantics that the text is masked until the visibility toggle is clicked. The
 * field is the node with a SetText action, and its shown text is read from EditableText. The
 * toggle is a clickable node without SetText, and its click action is invoked directly.
 */
package app.ui.textfield

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.AppTheme
import app.ui.ComposeNodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import textfield.TextFieldConfig

@RunWith(RobolectricTestRunner::class)
// A plain Application: the field renders alone, without the app's start.
@Config(application = android.app.Application::class)
class TextFieldTest {

    @Test
    fun passwordIsMaskedUntilTheToggleShowsIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme.themedSurface {
                TextField(
                    textInputValue = TextFieldValue("secret"),
                    onTextInputValueChange = {},
                    label = "Password",
                    config = TextFieldConfig.OneLine(visibilityMask = TextFieldConfig.OneLine.VisibilityMask.Password)
                )
            }
        }
        ComposeNodes.advance(500)
        // Reads the text from the semantics tree rather than from the value passed in, so it
        // reflects the mask applied for display.
        fun shown() = ComposeNodes.nodes(activity)
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsProperties.EditableText].text

        // Six asterisks for the six characters of "secret" show that the mask keeps the length
        // while hiding each character.
        assertEquals("******", shown())

        // The visibility toggle is the one clickable node that is not the field itself.
        val toggle = ComposeNodes.nodes(activity).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsActions.SetText) == null
        }
        // Runs the toggle's click handler straight from its semantics action, with no touch event.
        // Because action is nullable, ?.invoke does nothing when it is absent, and the assertion
        // below would then fail.
        toggle.config[SemanticsActions.OnClick].action?.invoke()
        // The advance lets the toggle's state change recompose the field before shown() reads it
        // again.
        ComposeNodes.advance(200)

        assertEquals("secret", shown())
    }
}
