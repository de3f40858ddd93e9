package review.event

/**
 * What the patient does on the review screen.
 */
sealed interface ReviewEvent
