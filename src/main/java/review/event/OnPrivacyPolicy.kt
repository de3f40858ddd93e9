/*
 * Single event with no data, raised to open the privacy policy.
 */
package review.event

data object OnPrivacyPolicy : ReviewEvent
