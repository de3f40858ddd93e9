/*
 * Holds immutable state for password, email and phone text fields, each pairing the field value
 * with a DisplayStatus and its own validity check. toFormState turns that status into the
 * ValidationState a field renders, so it must be called from a composable.
 */
package auth.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import textfield.ValidationState
import validation.EmailRegex
import java.util.regex.Pattern

sealed class ReferralFieldState(
    open val textFieldValue: TextFieldValue,
    open val displayStatus: DisplayStatus,
) {

    val text: String get() = textFieldValue.text

    /**
     * Error resolves its stringRes through stringResource, which needs composition; None yields
     * null, meaning no validation state.
     */
    @Composable
    fun toFormState(): ValidationState? =
        when (val status = displayStatus) {
            is DisplayStatus.Error -> ValidationState.Error(stringResource(status.stringRes))
            is DisplayStatus.None -> null
            is DisplayStatus.Valid -> ValidationState.Valid()
        }

    data class PasswordStateCredentials(
        override val textFieldValue: TextFieldValue = TextFieldValue(""),
        override val displayStatus: DisplayStatus = DisplayStatus.None,
        val wasAlreadyInFocusBefore: Boolean = false,
        val useOldPattern: Boolean = false,
    ) : ReferralFieldState(textFieldValue, displayStatus) {

        /**
         * Legacy needs a digit, any letter and a non-alphanumeric character; current needs both
         * lower and upper case instead, 8 to 128 chars either way, so "abc1!xyz" passes only
         * legacy.
         */
        fun isPasswordValid(): Boolean =
            if (useOldPattern) {
                legacyPasswordPattern.matcher(text).matches()
            } else {
                passwordPattern.matcher(text).matches()
            }

        companion object {
            private val passwordPattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^a-zA-Z0-9]).{8,128}$")
            internal val legacyPasswordPattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])(?=.*[^a-zA-Z0-9]).{8,128}$")
        }
    }

    data class EmailStateCredentials(
        override val textFieldValue: TextFieldValue = TextFieldValue(""),
        val wasAlreadyInFocusBefore: Boolean = false,
        override val displayStatus: DisplayStatus = DisplayStatus.None,
    ) : ReferralFieldState(textFieldValue, displayStatus) {

        /**
         * Blank text fails first; otherwise surrounding whitespace is trimmed before matching the
         * whole string.
         */
        fun isEmailValid(): Boolean = text.isNotBlank() && EmailRegex.pattern.matcher(text.trim()).matches()
    }

    /**
     * It assumes every field is required, if not set field as [required].
     */
    data class PhoneNumberTextFieldState(
        override val textFieldValue: TextFieldValue = TextFieldValue(""),
        override val displayStatus: DisplayStatus = DisplayStatus.None,
        val wasAlreadyInFocusBefore: Boolean = false,
        val dialCode: String? = null,
        val required: Boolean = true,
    ) : ReferralFieldState(textFieldValue, displayStatus) {

        /**
         * Not a constructor parameter, so it stays out of equals and copy; it fetches the shared
         * instance on first validation.
         */
        private val validator = lazy { PhoneNumberUtil.getInstance() }

        fun isPhoneNumberValid(): Boolean {
            // Text that is not a plain integer, such as "555-1234" or "", leaves nationalNumber
            // null and fails a required field.
            val nationalNumber = try {
                text.toLong()
            } catch (e: NumberFormatException) {
                null
            }
            val phoneNumberOptions = PhoneNumber().apply {
                // A null or non-numeric dialCode leaves the country code unset.
                dialCode?.toIntOrNull()?.let { setCountryCode(it) }
                nationalNumber?.let { setNationalNumber(it) }
            }
            // An empty number is accepted when the field is optional
            return (!required && text.isBlank()) || (nationalNumber != null && validator.value.isValidNumber(phoneNumberOptions))
        }
    }

    /**
     * Error carries a string resource id that toFormState resolves.
     */
    sealed interface DisplayStatus {
        data class Error(val stringRes: Int) : DisplayStatus

        data object None : DisplayStatus

        data object Valid : DisplayStatus
    }
}
