/*
 * Carries the new state of the submit-anonymously choice as a boolean.
 */
package review.event

data class OnSubmitAnonymouslyChange(val submitAnonymously: Boolean) : ReviewEvent
