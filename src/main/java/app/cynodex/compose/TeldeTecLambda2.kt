/*
 * Builds a preview review screen from fixed sample data. It has one ten-step number rating and
 * three five-option questions, and it holds that state in a remembered mutable state. The screen's
 * last callback starts delayedStateUpdate in a coroutine scope tied to the composition. Three
 * seconds later that call copies the state with isReviewSubmitted set to false, and the screen
 * recomposes with the change. No other callback here changes the state.
 */
package app.cynodex.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.designsystem.screenContainer
import app.images.ImageSource
import app.cynodex.model.TeldeTecState
import app.cynodex.model.TeldeTecState.NumberedResource
import app.cynodex.model.TeldeTecState.ProfessionalInfo
import app.cynodex.model.TeldeTecState.QuestionOption
import app.cynodex.model.TeldeTecState.QuestionOption.RatingValue
import app.cynodex.model.TeldeTecState.QuestionStep
import app.cynodex.model.TeldeTecState.QuestionStep.Question
import app.cynodex.model.TeldeTecState.RatingStep
import app.cynodex.model.TeldeTecState.TitledQuestion
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ArgResourceString
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.enums.Gender
import kotlinx.coroutines.launch

/**
 * Sample screen content filled with fixed review data.
 */
object TeldeTecLambda2 {
    /**
     * The ratings are sorted ascending, so zip pairs the lowest rating value with the first, worst
     * label and the highest with the last. zip stops at the shorter list, so any ratings beyond
     * the five labels get no option. The list is rebuilt on each recomposition, but only the first
     * build reaches the remembered state.
     */
    val content: @Composable (PaddingValues) -> Unit = { paddings ->
        val coroutineScope = rememberCoroutineScope()
        val ratings = RatingValue.entries.sortedWith(ScoreComparator())
        val questions = listOf(
            Question(
                1,
                TitledQuestion(
                    StringUiText("Did you ait for Dana?"),
                    ratings.zip(listOf("Didn't appear", "waited a lot", "some wait", "little wait", "No wait"))
                        .map { (rating, label) -> QuestionOption(rating, StringUiText(label)) },
                    null,
                ),
            ),
            Question(
                2,
                TitledQuestion(
                    StringUiText("How was the appointment's audio and video quality?"),
                    ratings.zip(listOf("Very pour", "poor", "ok", "good", "Excelent"))
                        .map { (rating, label) -> QuestionOption(rating, StringUiText(label)) },
                    null,
                ),
            ),
            Question(
                3,
                TitledQuestion(
                    StringUiText("Is you plan adapted to you?"),
                    ratings.zip(listOf("Not at all", "not adapted", "kinda", "good", "adapted"))
                        .map { (rating, label) -> QuestionOption(rating, StringUiText(label)) },
                    null,
                ),
            ),
        )
        val state = remember {
            // The state is created once and kept across recompositions, so the callback's changes
            // persist. mapIndexed numbers the ten labels from 1, so dreadful becomes 1 and
            // exceptional becomes 10. Every question starts with no selection.
            mutableStateOf(
                TeldeTecState(
                    ProfessionalInfo(
                        "John Carl Doe",
                        Gender.MALE,
                        ImageSource.Remote("https://picsum.photos/200", null, null),
                    ),
                    RatingStep(
                        ResourceString(R.string.professional_review_number_rating_title),
                        TitledQuestion(
                            ArgResourceString(R.string.professional_review_number_rating_question, listOf(StringUiText("John"))),
                            listOf(
                                R.string.professional_review_number_label_dreadful,
                                R.string.professional_review_number_label_very_poor,
                                R.string.professional_review_number_label_poor,
                                R.string.professional_review_number_label_disappointing,
                                R.string.professional_review_number_label_acceptable,
                                R.string.professional_review_number_label_pleasant,
                                R.string.professional_review_number_label_good,
                                R.string.professional_review_number_label_very_good,
                                R.string.professional_review_number_label_superb,
                                R.string.professional_review_number_label_exceptional,
                            ).mapIndexed { index, resId -> NumberedResource(index + 1, ResourceString(resId)) },
                            null,
                        ),
                    ),
                    QuestionStep(StringUiText("Can you elaborate a little more?"), questions),
                ),
            )
        }
        TeldeTecScreen(
            state.value,
            Modifier.padding(paddings).consumeWindowInsets(paddings).screenContainer(),
            {},
            { coroutineScope.launch { delayedStateUpdate(state) } },
        )
    }
}
