package company

/**
 * The error codes of a company email check that lead to the care sign-up's error screen; any
 * other code is no case here.
 */
enum class ValidateEmailErrors(val code: String) {
    COMPANY_NOT_ACTIVE("company_not_active"),
    EMAIL_ALREADY_IN_USE("email_already_in_use"),
    EMAIL_INVALID_FOR_COMPANY("email_invalid_for_company");

    companion object {
        fun fromValue(value: String?): ValidateEmailErrors? = entries.firstOrNull { it.code == value }
    }
}
