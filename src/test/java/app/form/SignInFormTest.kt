/*
 * Renders the sign-in screen from a given SignInUiState, records every AuthEvent it sends, and
 * then presses its buttons, links, checkbox and dialog through Compose semantics. The show helper
 * sets the content and advances the clock 500 ms before any node is read. The events property
 * gives the recorded list without focus changes, so the lists compared contain only what the
 * clicks caused. Together the tests check which event each control sends, that submit and provider
 * sign-in stay disabled until the terms are accepted, that field errors appear as text, and that
 * the expired-subscription dialog offers renewal.
 */
package app.form

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.TextFieldValue
import app.events3.AuthEvent
import app.theme.AppTheme
import app.ui.ComposeNodes
import auth.ui.state.ReferralFieldState
import auth.ui.state.SignInUiState
import co.torravel.mivemex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain Application in Config replaces the app's own Application class under Robolectric, so
 * the screen runs without the app's start-up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignInFormTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Every event the screen sends is appended here in order. The assertions compare ordered
     * lists, so the click order in a test matters.
     */
    private val allEvents = mutableListOf<AuthEvent>()

    // The fields report their first, unfocused state when they are laid out; those are left aside.
    private val events
        get() = allEvents.filterNot { it is AuthEvent.OnEmailFocusChange || it is AuthEvent.OnPasswordFocusChange }

    private fun show(state: SignInUiState) {
        activity.setContent {
            // onIntent is the only path from the screen to the test, so each click shows up as an
            // entry in allEvents.
            AppTheme.themedSurface { AuthScreen(uiState = state, onIntent = { allEvents += it }) }
        }
        // 500 ms gives the first composition and layout time to settle before any node is looked
        // up.
        ComposeNodes.advance(500)
    }

    private fun text(id: Int) = activity.getString(id)

    /**
     * Disabled is a flag property: it is present on a disabled node and absent otherwise, so
     * contains answers the question directly.
     */
    private fun disabled(label: String) =
        ComposeNodes.node(activity, label).config.contains(SemanticsProperties.Disabled)

    @Test
    fun signInHandsOnTheFormOnceTermsAreAccepted() {
        show(
            SignInUiState(
                emailState = ReferralFieldState.EmailStateCredentials(TextFieldValue("ana@example.com")),
                passwordState = ReferralFieldState.PasswordStateCredentials(TextFieldValue("Secret1!")),
                isTermsAndConditionsChecked = true,
            )
        )
        // Checks that the email in the state reached the field, by finding a node whose editable
        // text equals it.
        assertTrue(ComposeNodes.nodes(activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "ana@example.com" })

        // click returns whether a node with that text was found and clicked. The three clicks map
        // in order to the three events in the list below.
        assertTrue(ComposeNodes.click(activity, text(R.string.membership_subscribe)))
        assertTrue(ComposeNodes.click(activity, text(R.string.forgotten_your_password)))
        assertTrue(ComposeNodes.click(activity, text(R.string.login)))
        // The list is in click order. Submit was enabled because the state already had the terms
        // checked.
        assertEquals(
            listOf(AuthEvent.OnSubmitEmailAndPassword, AuthEvent.OnForgetPassword, AuthEvent.OnDontHaveAccount),
            events,
        )
    }

    @Test
    fun submitAndProviderSignInWaitForTheTerms() {
        show(SignInUiState(isTermsAndConditionsChecked = false))
        // With the terms unchecked, the two sign-in actions are disabled while the control
        // labelled login stays enabled.
        assertTrue(disabled(text(R.string.membership_subscribe)))
        assertTrue(disabled(text(R.string.sign_in_with_google)))
        assertFalse(disabled(text(R.string.login)))
    }

    @Test
    fun fieldErrorsShowUnderTheirFields() {
        // Each field state carries an Error display status with its message resource, and the
        // screen must show that message as text.
        show(
            SignInUiState(
                emailState = ReferralFieldState.EmailStateCredentials(
                    TextFieldValue("ana@"),
                    displayStatus = ReferralFieldState.DisplayStatus.Error(R.string.account_invalidEmail),
                ),
                passwordState = ReferralFieldState.PasswordStateCredentials(
                    TextFieldValue("short"),
                    displayStatus = ReferralFieldState.DisplayStatus.Error(R.string.account_invalidPassword),
                ),
            )
        )
        val texts = ComposeNodes.texts(activity)
        assertTrue(texts.contains(text(R.string.account_invalidEmail)))
        assertTrue(texts.contains(text(R.string.account_invalidPassword)))
    }

    @Test
    fun termLinksAndTheCheckboxGoToTheirEvents() {
        show(SignInUiState())
        // The terms text is found by its Privacy Policy span. Its first text entry is kept so the
        // test can also check that it names the Terms and Conditions.
        val terms = ComposeNodes.nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains("Privacy Policy") }
        }
        val shown = terms.config[SemanticsProperties.Text].first().text
        // The checkbox is taken as the first node that has a toggle state.
        val toggle = ComposeNodes.nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.ToggleableState) != null
        }
        // The click must send OnCheckTermsAndPrivacy with true and nothing else, as the assertion
        // below requires.
        toggle.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.advance(100)
        assertEquals(listOf<AuthEvent>(AuthEvent.OnCheckTermsAndPrivacy(true)), events)
        assertTrue(shown.contains("Terms and Conditions"))
    }

    @Test
    fun expiredSubscriptionOffersRenewal() {
        show(SignInUiState(showExpiredSubscriptionDialog = true))
        // The dialog lives in its own window, so its nodes are read from that window's decor view
        // and not from the activity's. The !! throws if no dialog has been shown.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ComposeNodes.texts(dialog).contains(text(R.string.subscription_expired_title)))
        val renew = ComposeNodes.nodes(dialog).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text(R.string.renew) }
        }
        // Pressing renew must send exactly one OnRenewSubscription.
        renew.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.advance(100)
        assertEquals(listOf<AuthEvent>(AuthEvent.OnRenewSubscription), events)
    }
}
