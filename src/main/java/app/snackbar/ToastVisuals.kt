/*
 * Carries a toast's text and options as SnackbarVisuals, storing the message as an AnnotatedString
 * that message reads back. Duration defaults to Short without an action label and Indefinite with
 * one. Equality and hashing compare all five values, so two toasts built from the same arguments
 * are equal.
 */
package app.snackbar

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

internal class ToastVisuals(
    message: String,
    override val withDismissAction: Boolean = false,
    override val actionLabel: String? = null,
    val actionIcon: Int = 0,
    override val duration: SnackbarDuration = if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite,
) : SnackbarVisuals {
    /**
     * This is built once at construction, and both message and equals go through it.
     */
    val annotatedMessage: AnnotatedString = AnnotatedString(message)

    override val message: String
        get() = annotatedMessage.text

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ToastVisuals) {
            return false
        }

        if (this.annotatedMessage != other.annotatedMessage) {
            return false
        }

        if (withDismissAction != other.withDismissAction) {
            return false
        }

        if (actionLabel != other.actionLabel) {
            return false
        }

        if (actionIcon != other.actionIcon) {
            return false
        }

        return duration == other.duration
    }

    /**
     * Combines the same five values that equals compares, using multiplier 31 and counting a null
     * label as 0; duration is added last, after the rest is multiplied by 31.
     */
    override fun hashCode(): Int {
        val result =
            (
                annotatedMessage.hashCode() * 31 +
                    withDismissAction.hashCode()
            ) * 31

        val label =
            actionLabel

        val partial =
            (
                (
                    result +
                        (label?.hashCode() ?: 0)
                ) *
                    31
            ) +
                actionIcon

        return duration.hashCode() + partial * 31
    }

    override fun toString(): String =
        "ToastVisuals(annotatedMessage=" +
            annotatedMessage +
            ", withDismissAction=" +
            withDismissAction +
            ", actionLabel=" +
            actionLabel +
            ", actionIcon=" +
            actionIcon +
            ", duration=" +
            duration +
            ")"
}
