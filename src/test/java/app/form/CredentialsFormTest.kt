/*
 * Drives the credentials step of the auth screen through Compose semantics on a Robolectric
 * activity. The fields are the nodes that accept SetText, indexed as the comment in the test lists
 * them. Each call to act lays out, runs one semantics action on the chosen field and moves the
 * clock 100 ms, so every read sees the result of the last edit. The test starts from a known
 * password and checks that the mismatch error appears for a differing confirmation and goes away
 * once the confirmation matches again.
 */
package app.form

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.AppTheme
import app.ui.ComposeNodes
import auth.ui.state.ReferralFieldState
import auth.ui.state.SignUpPatientUiState.CredentialsUiState
import co.torravel.mivemex.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.state2.FloatStateHolder

/** The sign-up's last step (email, password and its confirmation), as the sign-up graph shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CredentialsFormTest {

    /**
     * setup() takes the activity through create, start and resume, so setContent can be called on
     * it at once.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Only editable fields expose SetText, so the filter leaves the text inputs and drops labels
     * and buttons.
     */
    private fun fields() = ComposeNodes.nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun act(index: Int, block: (SemanticsConfiguration) -> Unit) {
        // Laying out first means the field list comes from the current tree, not from the tree as
        // it was before the last edit.
        ComposeNodes.layOut(activity)
        block(fields()[index].config)
        // Moving the clock lets the edit recompose before the test next reads the screen's texts.
        ComposeNodes.advance(100)
    }

    @Test
    fun aConfirmationThatDiffersFromThePasswordShowsItsError() {
        val state = CredentialsUiState(
            canEditEmail = true,
            password = ReferralFieldState.PasswordStateCredentials(TextFieldValue("Rita-pass-1")),
        )
        // The event handler is empty because this test only reads what the screen shows. The
        // top-nav holder starts at 0f.
        activity.setContent { AppTheme.themedSurface { AuthScreen(state, {}, topNavState = FloatStateHolder(0f)) } }
        ComposeNodes.advance(500)
        val error = activity.getString(R.string.token_password_error)
        // Fields: email, password, confirmation. Once the confirmation has had focus, each edit is checked.
        act(2) { it[SemanticsActions.RequestFocus].action!!.invoke() }
        // This text differs from the state's password only in its last character, so the error
        // must appear.
        act(2) { it[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Rita-pass-2")) }
        assertTrue(ComposeNodes.texts(activity).contains(error))
        // Typing the password's exact text clears the error, which shows the check runs on every
        // edit and not only once.
        act(2) { it[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Rita-pass-1")) }
        assertFalse(ComposeNodes.texts(activity).contains(error))
    }
}
