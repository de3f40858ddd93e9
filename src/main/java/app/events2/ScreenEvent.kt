/*
 * Sealed set of screen events. Actions without parameters are data objects. Text edits and reason
 * or language picks are data classes that carry their payload, so equality follows that payload.
 * Each case overrides toString with an On-prefixed name.
 */
package app.events2

import androidx.compose.ui.text.input.TextFieldValue

sealed interface ScreenEvent {
    data object SubmitEvent : ScreenEvent {
        override fun toString(): String = "OnSubmit"
    }

    /**
     * Holds the whole TextFieldValue, so events also differ by selection or composition, not just
     * by text.
     */
    data class MessageChangeEvent(val message: TextFieldValue) : ScreenEvent {
        override fun toString(): String = "OnMessageChange(message=$message)"
    }

    data class ReasonSelectedEvent(val id: Int) : ScreenEvent {
        override fun toString(): String = "OnReasonSelected(id=$id)"
    }

    data class LanguageSelectedEvent(val id: Int) : ScreenEvent {
        override fun toString(): String = "OnLanguageSelected(id=$id)"
    }

    data object BecameMemberEvent : ScreenEvent {
        override fun toString() = "OnBecameAMember"
    }

    data object ReplaceAppointmentEvent : ScreenEvent {
        override fun toString() = "OnReplaceAppointment"
    }

    data object NavigateUpEvent : ScreenEvent {
        override fun toString(): String = "OnNavigateUp"
    }
}
