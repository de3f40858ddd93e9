package validation

import android.util.Patterns
import java.util.regex.Pattern

/**
 * The pattern that an email address of the sign-in and sign-up forms must match: Android's own
 * email address pattern, as the other email checks of the app use it.
 */
object EmailRegex {
    val pattern: Pattern = Patterns.EMAIL_ADDRESS
}
