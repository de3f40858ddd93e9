/*
 * Carries the edited review comment, both its text and selection.
 */
package review.event

import androidx.compose.ui.text.input.TextFieldValue

data class OnCommentChange(val comment: TextFieldValue) : ReviewEvent
