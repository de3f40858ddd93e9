/*
 * Defines the string routes of the appointment scheduling navigation graph, the NavAction types
 * used to move within it, and the dialogs shown over its screens. Routes are either query-string
 * templates or concrete URLs built by concatenation, and buildElleRixRoute turns booking details
 * into one of them. DialogHost picks dialog texts from a DialogType and wires its buttons to
 * ScreenEvents, while ScaffoldContent draws the shared AlertDialog layout.
 */
package scheduleappointment.confirmation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.events2.ScreenEvent
import app.database.DateTimeUtils
import app.navigation.NavAction
import app.navigation.Route
import app.theme.AppTheme
import app.ui.button.IconPlacement
import app.ui.button.OutlinedButton
import co.torravel.mivemex.R
import scheduleappointment.confirmation.ScheduleAppointmentEvent.OpenDialog.DialogType
import java.time.LocalDateTime

class ScheduleAppointmentNavigationGraph(route: String) : Route(route) {
    companion object {
        /**
         * Names in braces are Navigation Compose argument placeholders, so the keys must match the
         * argument names declared for the destination; the result is
         * schedule_appointment?professionalId={professionalId}&workplaceId={workplaceId}&durationInMinutes={durationInMinutes}&dateTimeInUtcMillis={dateTimeInUtcMillis}.
         */
        val routePattern = ScheduleAppointmentRootRoute.instance.route + "?" + "professionalId={professionalId}" + "&" + "workplaceId={workplaceId}" + "&" + "durationInMinutes={durationInMinutes}" + "&" + "dateTimeInUtcMillis={dateTimeInUtcMillis}"

        val instance = ScheduleAppointmentNavigationGraph("schedule_appointment_navigation_graph")

        /**
         * Appends concrete values to the appointment_scheduled base, converting the date time to a
         * UTC millisecond number through DateTimeUtils.toUtcMillis. For example, professionalId 7,
         * duration 30, speciality 2 and language 1 give
         * appointment_scheduled?professionalId=7&dateTimeInUtcMillis=<millis>&durationInMinutes=30&specialityId=2&languageId=1&observations_url_encoded=<text>.
         * A null observations value is concatenated as the text "null". The action passes no args
         * and sets restoreState to true.
         */
        fun buildElleRixRoute(
            professionalId: Long,
            appointmentDateTime: LocalDateTime,
            appointmentDurationInMinutes: Int,
            specialityId: Int,
            languageId: Int,
            observationsURLEncoded: String?,
        ) = ScheduleAppointmentRoute(
            route =  ElleRixRoute.instance.route + "?" +
                "professionalId=" + professionalId +
                "&dateTimeInUtcMillis=" + DateTimeUtils.toUtcMillis(appointmentDateTime) +
                "&durationInMinutes=" + appointmentDurationInMinutes +
                "&specialityId=" + specialityId +
                "&languageId=" + languageId +
                "&observations_url_encoded=" + observationsURLEncoded,
            args = null,
            restoreState = true,
        )
    }

    class ScheduleAppointmentRootRoute(route: String) : Route(route) {
        companion object {
            val instance = ScheduleAppointmentRootRoute("schedule_appointment")
        }
    }

    class ElleRixRoute(route: String) : Route(route) {
        companion object {
            val instance = ElleRixRoute("appointment_scheduled")
        }
    }

    class ConfirmEmailRoute(route: String) : Route(route) {
        companion object {
            val instance = ConfirmEmailRoute("confirm_email")
        }
    }

    /**
     * Both action types share NavAction's constructor and the same defaults: no args, singleTop
     * true and restoreState false.
     */
    class ScheduleAppointmentRoute(
        route: String,
        args: String? = null,
        singleTop: Boolean = true,
        restoreState: Boolean = false
    ) : NavAction(route, args, singleTop, restoreState)

    class ScheduleAppointmentDialogRoute(
        route: String,
        args: String? = null,
        singleTop: Boolean = true,
        restoreState: Boolean = false
    ) : NavAction(route, args, singleTop, restoreState)

    @Composable
    fun DialogHost(
        dialogType: DialogType?,
        onDismiss: () -> Unit,
        onEvent: (ScreenEvent) -> Unit,
    ) {
        /**
         * A null type draws nothing, so the host can stay in composition and show a dialog only
         * while a type is set. The replace confirm button sends ReplaceAppointmentEvent and then
         * calls onDismiss, which closes the dialog. The member confirm button only sends
         * BecameMemberEvent and leaves closing the dialog to the caller.
         */
        when (dialogType) {
            is DialogType.ReplaceRequest -> {
                ScaffoldContent(
                    title = stringResource(R.string.schedule_appointment_confirmation_dialog_today_previous_appointment_title),
                    description = stringResource(R.string.schedule_appointment_confirmation_dialog_today_previous_appointment_message, dialogType.dateFormated, dialogType.timeFormated),
                    confirmButtonTitle = stringResource(R.string.confirm_email_feedback_button),
                    dismissButtonTitle = stringResource(R.string.dialog_disclosure_positive_button_text),
                    onConfirm = {
                        onEvent(ScreenEvent.ReplaceAppointmentEvent)
                        onDismiss()
                    },
                    onDismiss = onDismiss
                )
            }
            DialogType.BecameAMember -> {
                ScaffoldContent(
                    title = stringResource(R.string.schedule_appointment_confirmation_dialog_became_a_member_title),
                    description = stringResource(R.string.schedule_appointment_confirmation_dialog_became_a_member_description),
                    confirmButtonTitle = stringResource(R.string.schedule_appointment_confirmation_dialog_became_a_member_button),
                    dismissButtonTitle = stringResource(R.string.dialog_disclosure_positive_button_text),
                    onConfirm = { onEvent(ScreenEvent.BecameMemberEvent) },
                    onDismiss = onDismiss
                )
            }
            null -> {}
        }
    }

    @Composable
    fun ScaffoldContent(
        title: String,
        description: String,
        confirmButtonTitle: String,
        dismissButtonTitle: String,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
    ) {
        // Tapping outside the dialog, pressing back and pressing the dismiss button all call the
        // same onDismiss. Title and body text use the app theme colours and type, while the
        // container is a fixed white.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                OutlinedButton(
                    text = confirmButtonTitle,
                    IconPlacement.NONE,
                    onClick = onConfirm
                )
            },
            dismissButton = {
                OutlinedButton(
                    text = dismissButtonTitle,
                    IconPlacement.NONE,
                    onClick = onDismiss
                )
            },
            title = {
                Text(
                    text = title,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.medium.title
                )
            },
            text = {
                Text(
                    text = description,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.book.body
                )
            },
            shape = AppTheme.shapes.rounded20,
            containerColor = Color.White,
        )
    }
}
