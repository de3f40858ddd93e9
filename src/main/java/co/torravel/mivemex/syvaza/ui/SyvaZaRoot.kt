/*
 * Renders a professional's profile from one snapshot of the view model's state, and sends every
 * tap back to that view model as a CalendarAction. SyvaZaRoot keys three effects on the state's
 * event fields. Error events go to stateCollectorCoroutine and UI events go to handleEvent, and
 * each is then marked consumed so it is handled once. The body shows the professional's details,
 * an error with a retry button, or a spinner. ProfessionalDetails lays out the profile and hands
 * the calendar to ScheduleSection, whose day, slot and subscription buttons report back through
 * the same onAction.
 */
package co.torravel.mivemex.syvaza.ui

import alrevio.SyvaZaState
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.Navigation
import app.di.ScheduleAppointmentConfirmationDirections
import app.events.UiEvent
import app.syvaza.viewmodel.SyvaZaViewModel
import app.ui.event.ConsumedEvent
import app.ui.event.TriggeredEvent
import co.torravel.mivemex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import navigation.ext.popBackStackTo
import schedule.action.CalendarAction
import java.time.ZoneId
import java.util.Locale

/**
 * The professional's profile: the header (name, rating, place), the calendar of free slots, about, tags,
 * languages, socials and the reviews; the state's one-off events are handled here and then consumed.
 */
@Composable
internal fun SyvaZaRoot(
    snackBarHostState: SnackbarHostState,
    fragment: SyvaZaFragment,
    composeView: ComposeView,
    state: State<SyvaZaState>,
    scope: CoroutineScope,
) {
    val viewModel = fragment.viewModel
    // Reading state.value during composition makes this composable recompose on every state
    // change, so each effect below sees its key change.
    val value = state.value
    // Keyed on the event object itself: a new TriggeredEvent restarts the effect, while a
    // ConsumedEvent, or any other kind, is skipped by the safe cast.
    LaunchedEffect(value.errorEvent) {
        (value.errorEvent as? TriggeredEvent)?.let {
            stateCollectorCoroutine(it.value, scope, composeView, fragment, snackBarHostState)
            // Runs only after stateCollectorCoroutine returns, so the error is cleared once it has
            // been handled.
            viewModel.clearErrorStateUpdate()
        }
    }
    LaunchedEffect(value.syvaZaErrorEvent) {
        (value.syvaZaErrorEvent as? TriggeredEvent)?.let {
            stateCollectorCoroutine(it.value, scope, composeView, fragment, snackBarHostState)
            // Swapping in a ConsumedEvent changes the key, and the restarted effect then finds
            // nothing to handle, so the same error never fires twice; update applies the copy to
            // the latest state, so other fields changed meanwhile are kept.
            viewModel.stateFlow.update { current -> current.copy(syvaZaErrorEvent = ConsumedEvent()) }
        }
    }
    LaunchedEffect(value.event) {
        (value.event as? TriggeredEvent)?.let {
            handleEvent(it.value, fragment, composeView)
            // Consumed after handleEvent even when it navigated away or opened another activity,
            // so returning to this screen doesn't replay the event.
            viewModel.stateFlow.update { current -> current.copy(event = ConsumedEvent()) }
        }
    }
    // With zero content insets, innerPadding leaves out the system bars.
    Scaffold(
        snackbarHost = { SyvaZaContent(snackBarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A local copy lets the non-null smart cast work in the first branch.
            val professional = value.professional
            // Order matters: a loaded professional wins even if an error or loading flag is also
            // set, and an error beats loading; with none of the three, the column stays empty.
            when {
                professional != null -> ProfessionalDetails(professional, value, viewModel)
                value.errorState.typeError != null -> {
                    Text(stringResource(R.string.professional_information_base_error_message))
                    Button(onClick = { viewModel.onAction(CalendarAction.PullToRefresh) }) { Text(stringResource(R.string.retry)) }
                }
                value.errorState.isLoading -> CircularProgressIndicator()
            }
        }
    }
}

/**
 * Shows the profile top to bottom, skipping each optional part whose data is null, blank or empty.
 */
@Composable
private fun ProfessionalDetails(professional: professional.model.SyvaZa, value: SyvaZaState, viewModel: SyvaZaViewModel) {
    Text(professional.name, style = MaterialTheme.typography.headlineSmall)
    // One decimal in the device locale, e.g. 4.25 gives "4.3" (or "4,3"); a missing review count
    // shows as 0.
    professional.rating?.let { rating ->
        Text(
            stringResource(
                R.string.professional_information_rating,
                String.format(Locale.getDefault(), "%.1f", rating),
                professional.numberOfReviews ?: 0,
            )
        )
    }
    // Nulls are dropped before joining, so a single known part shows without a stray comma, and
    // two missing parts give an empty line.
    Text(listOfNotNull(professional.administrativeDivisionName, professional.countryName).joinToString(", "))
    ScheduleSection(value.sections, viewModel::onAction)
    if (professional.aboutMe.isNotBlank()) {
        Text(stringResource(R.string.about_me), style = MaterialTheme.typography.titleMedium)
        Text(professional.aboutMe)
    }
    if (professional.tags.isNotEmpty()) Text(professional.tags.joinToString(" · "))
    if (value.languages.isNotEmpty()) {
        Text(stringResource(R.string.professional_information_languages, value.languages.joinToString(", ")))
    }
    professional.socials.forEach { social ->
        TextButton(onClick = { viewModel.onAction(CalendarAction.OnSocialMediaClick(social.type.code, social.url)) }) { Text(social.type.code) }
    }
    // Both comments and its section's list may be null; the safe calls treat either as no
    // comments.
    val section = value.comments?.section
    // The heading appears only if there are category ratings or at least one comment.
    if (professional.reviewCategories.isNotEmpty() || !section?.comments.isNullOrEmpty()) {
        Text(stringResource(R.string.client_reviews), style = MaterialTheme.typography.titleMedium)
    }
    professional.reviewCategories.forEach { category ->
        Text("${category.name} ${String.format(Locale.getDefault(), "%.1f", category.rating)}/${category.ratingLimit}")
    }
    section?.comments?.forEach { comment ->
        Column {
            // toInt truncates a fractional rating toward zero, so 4.9 shows as 4.
            Text("${comment.patientName} · ${comment.rating.toInt()}/${comment.ratingLimit} · ${comment.date}")
            Text(comment.comment)
        }
    }
    // "See more" shows only while the section reports more comments; any other button state, or no
    // section, hides it.
    if (section?.buttonState == SyvaZaState.CommentsState.Section.ButtonState.MoreAvailable) {
        TextButton(onClick = { viewModel.onAction(CalendarAction.OnLoadComments) }) { Text(stringResource(R.string.see_more)) }
    }
}

/** The days shown with their free slots (a slot books), or the subscription a patient needs to book. */
@Composable
private fun ScheduleSection(sections: SyvaZaState.SectionsState, onAction: (CalendarAction) -> Unit) {
    // An unsubscribed patient sees only the subscribe button, because the early return skips the
    // whole calendar.
    Text(stringResource(R.string.schedule_an_appointment), style = MaterialTheme.typography.titleMedium)
    if (sections.stage == SyvaZaState.SectionsState.Stage.Unsubscribed) {
        Button(onClick = { onAction(CalendarAction.OnBecomeMember) }) { Text(stringResource(R.string.subscribe_and_schedule_mivemex_care)) }
        return
    }
    // Without a header, neither the day buttons nor the slots or the empty message are drawn.
    val header = sections.header ?: return
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = { onAction(CalendarAction.OnPreviousDayClick) }) { Text(stringResource(R.string.professional_information_previous_day)) }
        Text(header.label)
        TextButton(onClick = { onAction(CalendarAction.OnNextDayClick) }) { Text(stringResource(R.string.professional_information_next_day)) }
    }
    when (val content = sections.content) {
        is SyvaZaState.SectionsState.Content.Schedule -> Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // zip pairs header days with content days by position and stops at the shorter list,
            // so unmatched days are left out.
            header.days.zip(content.days).forEach { (day, slots) ->
                Column {
                    Text("${day.weekday} ${day.dayOfMonth}")
                    // Each slot button sends its own date-time, duration and workplace id.
                    slots.slots.forEach { slot ->
                        TextButton(onClick = {
                            onAction(CalendarAction.OnScheduleAppointment(slot.dateTime, slot.durationInMinutes, slot.workplaceId))
                        }) { Text(slot.time) }
                    }
                }
            }
        }
        is SyvaZaState.SectionsState.Content.Empty -> {
            Text(stringResource(R.string.professional_information_no_slots))
            // The jump button appears only when a later free date exists.
            if (content.hasNextAvailableDate) {
                TextButton(onClick = { onAction(CalendarAction.OnJumpToNextAvailableDate) }) {
                    Text(stringResource(R.string.jump_to_the_next_available_date))
                }
            }
        }
        // No content yet: only the heading and day row show.
        null -> Unit
    }
}

/** Up, the booking's confirmation of a chosen slot, or a page opened in the browser (a social network, the subscription's management). */
private fun handleEvent(event: UiEvent, fragment: SyvaZaFragment, composeView: ComposeView) {
    // For a booking, the slot's local date-time is placed in the device's time zone and sent as
    // epoch milliseconds; e.g. 10:00 in a UTC+2 zone becomes 08:00 UTC that day.
    when (event) {
        // The nav controller is looked up from the compose view.
        UiEvent.NavigateUp -> Navigation.findNavController(composeView).navigateUp()
        is UiEvent.SocialMedia -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
        is UiEvent.BecomeMember -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
        is UiEvent.ScheduleAppointment -> Navigation.findNavController(composeView).popBackStackTo(
            ScheduleAppointmentConfirmationDirections(
                event.professionalId, event.workplaceId, event.durationInMinutes,
                event.dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            )
        )
    }
}
