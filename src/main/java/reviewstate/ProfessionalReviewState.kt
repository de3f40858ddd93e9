package reviewstate

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent
import avatar.AvatarImage
import co.torravel.mivemex.common.ui.text.UiText
import co.torravel.mivemex.enums.Gender

/**
 * The review screen's state (TeldeTecFragment on viewmodel2.UiStateViewModel): the patient's professional, the
 * overall rating question (ten labelled numbers), the server's questions (five ratings each), the comment and
 * the anonymous flag, with the screen's one-shot events.
 */
data class ProfessionalReviewState(
    val professionalInfo: ProfessionalInfo? = null,
    val titledQuestion: TitledQuestion? = null,
    val questionStep: QuestionStep? = null,
    val commentStep: CommentStep = CommentStep(TextFieldValue()),
    val submitAnonymously: Boolean = false,
    val isLoading: Boolean = false,
    val error: ConsumableEvent<Throwable> = ConsumedEvent(),
    val submitted: ConsumableEvent<NavigationEvent> = ConsumedEvent(),
    val openPrivacyPolicy: ConsumableEvent<String> = ConsumedEvent(),
) {
    data class ProfessionalInfo(val name: String, val gender: Gender?, val image: AvatarImage)

    /** A question's options; [selected] is the number (or rating) of the chosen one, null until one is chosen. */
    data class Question<T>(val title: UiText, val options: List<T>, val selected: Int? = null) {
        fun withRating(rating: Int?): Question<T> = copy(selected = rating)
    }

    data class NumberedResource(val order: Int, val text: UiText)

    data class TitledQuestion(val description: UiText, val question: Question<NumberedResource>)

    data class QuestionOption(val rating: RatingValue, val label: UiText) {
        /** The five answers of a server question, worst first; order is the rating sent. */
        enum class RatingValue(val order: Int) {
            VERY_DISSATISFIED(1),
            DISSATISFIED(2),
            NEUTRAL(3),
            SATISFIED(4),
            VERY_SATISFIED(5),
        }
    }

    data class QuestionStep(val description: UiText, val steps: List<RatingStep>) {
        data class RatingStep(val id: Int, val question: Question<QuestionOption>)
    }

    data class CommentStep(val comment: TextFieldValue)

    sealed interface NavigationEvent {
        data object NavigateUp : NavigationEvent
        data object NavigateToSearchProfessional : NavigationEvent
    }
}
