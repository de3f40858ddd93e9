package alrevio

import app.events.SyvaZaErrorEvent
import app.events.UiEvent
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent
import java.time.LocalDate
import java.time.LocalDateTime
import professional.model.ProfessionalScheduleAvailability
import professional.model.SyvaZa

/**
 * The professional's profile screen (SyvaZaFragment): the stored profile, its reviews page by page, the free
 * slots of the days shown and the one-off events the screen handles.
 */
data class SyvaZaState(
    val professional: SyvaZa? = null,
    /** The names of the languages the professional speaks, in the profile's order. */
    val languages: List<String> = emptyList(),
    val schedule: ProfessionalScheduleAvailability? = null,
    val comments: CommentsState? = null,
    val sections: SectionsState = SectionsState(),
    val errorState: ErrorState = ErrorState(),
    val syvaZaErrorEvent: ConsumableEvent<SyvaZaErrorEvent> = ConsumedEvent(),
    val errorEvent: ConsumableEvent<SyvaZaErrorEvent> = ConsumedEvent(),
    val event: ConsumableEvent<UiEvent> = ConsumedEvent(),
) {
    data class CommentsState(val section: Section?) {
        data class Section(val comments: List<Comment>, val buttonState: ButtonState) {
            /** One review: the patient's name, the rating against its limit, the comment and its date. */
            data class Comment(
                val patientName: String,
                val rating: Float,
                val ratingLimit: Int,
                val comment: String,
                val date: String,
                val avatarUrl: String?,
            )

            /** The "more reviews" button: MoreAvailable while pages remain, Visible once all are loaded. */
            enum class ButtonState { Hidden, Visible, MoreAvailable }
        }
    }

    data class SectionsState(
        val isRefreshing: Boolean = false,
        val stage: Stage = Stage.Loading,
        val header: Header? = null,
        val content: Content? = null,
    ) {
        enum class Stage { Loading, None, Unsubscribed }

        data class Header(val label: String, val days: List<Day>) {
            data class Day(val date: LocalDate, val weekday: String, val dayOfMonth: String, val isEnabled: Boolean)
        }

        sealed interface Content {
            data class Schedule(val maxSlotsCount: Int, val days: List<Day>) : Content {
                data class Day(val date: LocalDate, val slots: List<Slot>) {
                    data class Slot(val dateTime: LocalDateTime, val time: String, val durationInMinutes: Int, val workplaceId: Long)
                }
            }

            data class Empty(val hasNextAvailableDate: Boolean) : Content
        }
    }

    data class ErrorState(val isLoading: Boolean = true, val typeError: ErrorType? = null) {
        enum class ErrorType { NetworkError }
    }
}
