/*
 * Reports a numeric rating the user picked, with no question id.
 */
package review.event

data class OnNumberReviewSelection(val rating: Int) : ReviewEvent
