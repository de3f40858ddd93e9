/*
 * Checks the validity rules of three credential field states: password, email and phone number.
 * Each state wraps a TextFieldValue and is asked for its validity directly, so the rules are
 * tested without any UI.
 */
package auth.ui.state

import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that the sign-in and sign-up forms check before they call the server. */
@RunWith(RobolectricTestRunner::class)
class ReferralFieldStateTest {

    /**
     * legacy is passed as useOldPattern, the switch between the current and the older password
     * rule.
     */
    private fun password(text: String, legacy: Boolean = false) =
        ReferralFieldState.PasswordStateCredentials(TextFieldValue(text), useOldPattern = legacy).isPasswordValid()

    @Test
    fun aNewPasswordNeedsBothCasesADigitAndASymbolWhileTheLegacyRuleTakesEitherCase() {
        assertTrue(password("Abcdef1!"))
        // Lower case only fails the current rule, while the legacy rule accepts the same text.
        // Under the legacy rule, Abcdefg! fails for lacking a digit and Ab1! for being short.
        assertFalse(password("abcdef1!"))
        assertTrue(password("abcdef1!", legacy = true))
        assertFalse(password("Abcdefg!", legacy = true))
        assertFalse(password("Ab1!", legacy = true))
    }

    @Test
    fun anEmailIsCheckedWithoutItsSurroundingSpacesAndABlankOneIsInvalid() {
        // The padded address passes, so the surrounding spaces are removed before matching. An
        // address without a domain and a blank value both fail.
        assertTrue(ReferralFieldState.EmailStateCredentials(TextFieldValue(" ana.patient@example.test ")).isEmailValid())
        assertFalse(ReferralFieldState.EmailStateCredentials(TextFieldValue("ana.patient@")).isEmailValid())
        assertFalse(ReferralFieldState.EmailStateCredentials(TextFieldValue("  ")).isEmailValid())
    }

    @Test
    fun aPhoneNumberIsValidatedForItsDialCodeAndMayBeLeftBlankOnlyWhenOptional() {
        fun phone(text: String, dialCode: String?, required: Boolean = true) =
            ReferralFieldState.PhoneNumberTextFieldState(TextFieldValue(text), dialCode = dialCode, required = required)
                .isPhoneNumberValid()
        // Nine digits pass for dial code 351. Five digits, or a letter in place of the last digit,
        // do not.
        assertTrue(phone("912345678", "351"))
        assertFalse(phone("12345", "351"))
        assertFalse(phone("91234567a", "351"))
        // An empty number passes only when required is false. With the default required it fails
        // even though the dial code is valid.
        assertTrue(phone("", "351", required = false))
        assertFalse(phone("", "351"))
    }
}
