/*
 * Carries a single integer, displayTimeInMinutes, compared by value.
 */
package app.consent.ui3

data class NotSentYet(
    val displayTimeInMinutes: Int
)
