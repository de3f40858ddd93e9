/*
 * Reports a date check's outcome: valid, or invalid with the pattern, the date text or the allowed
 * year bounds as strings.
 */
package calendar

sealed class DateValidationResult {

    data object Valid : DateValidationResult()
    data class InvalidPattern(val pattern: String) : DateValidationResult()
    data class InvalidDate(val date: String) : DateValidationResult()
    data class OutOfYearRange(val startYear: String, val endYear: String) : DateValidationResult()
}
