/*
 * Single event with no data that asks for the review to be submitted.
 */
package review.event

data object OnSubmitReview : ReviewEvent
