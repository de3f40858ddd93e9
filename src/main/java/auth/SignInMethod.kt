package auth

/**
 * How an account was signed in: [code] is stored with the account, [key] names it to analytics.
 */
enum class SignInMethod(val code: Int, val key: String) {
    UNKNOWN(0, "unknown"),
    EMAIL(1, "email"),
    GOOGLE(2, "google"),
    SMS(3, "sms"),
    PATIENT_EXAMPLE_MOBILE_MODAL(4, "patient_example_mobile_modal")
}
