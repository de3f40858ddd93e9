/*
 * Reports a rating chosen for the question with the given id.
 */
package review.event

data class OnEmojiReviewSelection(val questionId: Int, val rating: Int) : ReviewEvent
