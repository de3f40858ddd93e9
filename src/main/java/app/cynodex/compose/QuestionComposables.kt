/*
 * Draws a scrollable review form from a ProfessionalReviewState and sends each user action as a
 * ReviewEvent to onIntent, except closing, which calls onClose. The form keeps no answers of its
 * own. Every selection, the comment and the anonymous checkbox show only what the state holds, so
 * a change appears once the caller supplies an updated state. Content lays out the sections in
 * order, and ReviewOption draws each selectable answer for both question kinds.
 */
package app.cynodex.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.resolveUiTextComposable
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.UiText
import review.event.OnCommentChange
import review.event.OnEmojiReviewSelection
import review.event.OnNumberReviewSelection
import review.event.OnPrivacyPolicy
import review.event.OnSubmitAnonymouslyChange
import review.event.OnSubmitReview
import review.event.ReviewEvent
import reviewstate.ProfessionalReviewState

/**
 * The review screen (TeldeTecFragment): the overall rating of the patient's professional, the server's
 * questions, a comment, the anonymous choice and the submit, which needs the overall rating.
 */
object QuestionComposables {

    @Composable
    fun Content(
        state: ProfessionalReviewState,
        modifier: Modifier,
        onClose: () -> Unit,
        onIntent: (ReviewEvent) -> Unit,
    ) {
        // While loading, the answers, the comment field, the anonymous toggle and submit are all
        // disabled through this one flag. The close and privacy policy buttons stay active.
        val enabled = !state.isLoading
        Column(
            modifier = modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            IconButton(onClick = onClose) { Icon(painterResource(R.drawable.ic_cmd_close), contentDescription = null) }
            // Each optional section is left out entirely when its part of the state is null.
            state.professionalInfo?.let { Text(it.name, fontWeight = FontWeight.Bold) }
            // An option shows as chosen when the question's selected value equals its order, so a
            // null selected leaves every option unmarked.
            state.titledQuestion?.let { titled ->
                Text(titled.description.resolveUiTextComposable())
                Text(titled.question.title.resolveUiTextComposable(), fontWeight = FontWeight.Bold)
                titled.question.options.forEach { option ->
                    ReviewOption(option.text, titled.question.selected == option.order, enabled, Modifier.fillMaxWidth()) {
                        // The event carries the option's order, not its list position, matching
                        // how selection is compared above.
                        onIntent(OnNumberReviewSelection(option.order))
                    }
                }
            }
            state.questionStep?.let { step ->
                Text(step.description.resolveUiTextComposable(), fontWeight = FontWeight.Bold)
                step.steps.forEach { ratingStep ->
                    Text(ratingStep.question.title.resolveUiTextComposable())
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        // weight(1f) on each option splits the row evenly, so five options each
                        // take a fifth of its width.
                        ratingStep.question.options.forEach { option ->
                            ReviewOption(option.label, ratingStep.question.selected == option.rating.order, enabled,
                                Modifier.weight(1f)) {
                                // The step id goes with the rating so the handler can tell which
                                // of several steps was answered.
                                onIntent(OnEmojiReviewSelection(ratingStep.id, option.rating.order))
                            }
                        }
                    }
                }
            }
            Text(stringResource(R.string.professional_review_comments_description))
            // The field shows state.commentStep.comment, so typed text appears only after the
            // caller applies OnCommentChange.
            OutlinedTextField(
                value = state.commentStep.comment,
                onValueChange = { onIntent(OnCommentChange(it)) },
                enabled = enabled,
                modifier = Modifier.fillMaxWidth(),
            )
            // The whole row carries the toggle. The Checkbox gets a null onCheckedChange, so
            // tapping the box or the label goes through this single handler.
            Row(
                modifier = Modifier.toggleable(state.submitAnonymously, enabled, Role.Checkbox) {
                    onIntent(OnSubmitAnonymouslyChange(it))
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(checked = state.submitAnonymously, onCheckedChange = null, enabled = enabled)
                Text(stringResource(R.string.submit_review_anonymously))
            }
            TextButton(onClick = { onIntent(OnPrivacyPolicy) }) { Text(stringResource(R.string.preference_privacy_policy_title)) }
            // Submit needs both a non-loading state and a selected overall rating. A null
            // titledQuestion makes the comparison false, so the button stays disabled.
            Button(
                onClick = { onIntent(OnSubmitReview) },
                enabled = enabled && state.titledQuestion?.question?.selected != null,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.submit)) }
        }
    }

    /** One answer: outlined, in the accent colour once chosen. */
    @Composable
    private fun ReviewOption(text: UiText, selected: Boolean, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) {
        // The RadioButton role on selectable tells accessibility services that these options are
        // mutually exclusive choices.
        Surface(
            modifier = modifier.selectable(selected = selected, enabled = enabled, role = Role.RadioButton, onClick = onClick),
            shape = AppTheme.shapes.medium,
            border = BorderStroke(2.dp, if (selected) AppTheme.colors.accent else AppTheme.colors.outline),
        ) {
            Text(text.resolveUiTextComposable(), modifier = Modifier.padding(8.dp))
        }
    }
}
