package form

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgument
import co.torravel.mivemex.R
import co.torravel.mivemex.scheduleappointment.ui.ScheduleAppointmentFragment
import co.torravel.mivemex.scheduleappointment.ui.ShowToastEffect
import kotlinx.coroutines.CoroutineScope
import scheduleappointment.confirmation.ScheduleAppointmentComposable
import scheduleappointment.confirmation.ConfirmEmailComposable
import scheduleappointment.confirmation.ScheduleAppointmentNavigationGraph
import scheduleappointment.confirmation.ScheduleConfirmationScreen

/**
 * The booking fragment's graph: the confirmation of the slot that the fragment was opened with (its
 * arguments professionalId, workplaceId, durationInMinutes and dateTimeInUtcMillis are the route's
 * defaults, so the start destination carries them to the confirmation's view model). Errors and
 * toasts show in the fragment's snackbar; up and the reload after a booking leave the fragment. A booking goes on to the
 * scheduled appointment's screen, or, while the patient's email is not confirmed, to the confirm-email screen.
 */
fun formNavGraphBuilder(
    paddingValues: PaddingValues,
    fragment: ScheduleAppointmentFragment,
    composeView: ComposeView,
    context: Context,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
): NavGraphBuilder.() -> Unit = {
    val args = fragment.requireArguments()
    val leave = { fragment.findNavController().navigateUp(); Unit }
    val toast = { text: co.torravel.mivemex.common.ui.text.UiText -> ShowToastEffect(context, text, scope, snackbarHostState) }
    composable(
        route = ScheduleAppointmentNavigationGraph.routePattern,
        arguments = listOf(
            navArgument("professionalId") { type = NavType.LongType; defaultValue = args.getLong("professionalId") },
            navArgument("workplaceId") { type = NavType.LongType; defaultValue = args.getLong("workplaceId") },
            navArgument("durationInMinutes") { type = NavType.IntType; defaultValue = args.getInt("durationInMinutes") },
            navArgument("dateTimeInUtcMillis") { type = NavType.LongType; defaultValue = args.getLong("dateTimeInUtcMillis") },
        ),
    ) { entry ->
        val screen = ScheduleConfirmationScreen(
            onFailure = { fragment.emitError(it) },
            onConsumedNavigation = leave,
            onToast = toast,
            modifier = Modifier.padding(paddingValues),
            onNavigateUp = leave,
            onErrorMessage = toast,
        )
        with(screen) { invoke(entry) }
    }
    // After a booking: the scheduled appointment (its slot, reason, language and message from the route); its exit
    // and home button leave the fragment.
    composable(
        route = ScheduleAppointmentNavigationGraph.ElleRixRoute.instance.route + "?professionalId={professionalId}&durationInMinutes={durationInMinutes}" +
            "&dateTimeInUtcMillis={dateTimeInUtcMillis}&specialityId={specialityId}&languageId={languageId}&observations_url_encoded={observations_url_encoded}",
        arguments = listOf(
            navArgument("professionalId") { type = NavType.LongType; defaultValue = args.getLong("professionalId") },
            navArgument("durationInMinutes") { type = NavType.IntType; defaultValue = args.getInt("durationInMinutes") },
            navArgument("dateTimeInUtcMillis") { type = NavType.LongType; defaultValue = args.getLong("dateTimeInUtcMillis") },
            navArgument("specialityId") { type = NavType.IntType; defaultValue = -1 },
            navArgument("languageId") { type = NavType.IntType; defaultValue = -1 },
            navArgument("observations_url_encoded") { type = NavType.StringType; nullable = true },
        ),
    ) {
        ScheduleAppointmentComposable(modifier = Modifier.padding(paddingValues), onNavigateUp = leave)
    }
    // A booking of a patient whose email is not confirmed: the request waits for the confirmation
    // (same arguments as the scheduled screen, which it goes on to once the email is confirmed).
    // Its exit, "new request" and home leave the fragment; its "wrong email" link opens the change of
    // the email; a confirmed account reloads the dashboard's content.
    composable(
        route = ScheduleAppointmentNavigationGraph.ConfirmEmailRoute.instance.route + "?professionalId={professionalId}&durationInMinutes={durationInMinutes}" +
            "&dateTimeInUtcMillis={dateTimeInUtcMillis}&specialityId={specialityId}&languageId={languageId}&observations_url_encoded={observations_url_encoded}",
        arguments = listOf(
            navArgument("professionalId") { type = NavType.LongType; defaultValue = args.getLong("professionalId") },
            navArgument("durationInMinutes") { type = NavType.IntType; defaultValue = args.getInt("durationInMinutes") },
            navArgument("dateTimeInUtcMillis") { type = NavType.LongType; defaultValue = args.getLong("dateTimeInUtcMillis") },
            navArgument("specialityId") { type = NavType.IntType; defaultValue = -1 },
            navArgument("languageId") { type = NavType.IntType; defaultValue = -1 },
            navArgument("observations_url_encoded") { type = NavType.StringType; nullable = true },
        ),
    ) {
        ConfirmEmailComposable(
            onClose = { fragment.scheduleViewModel.reloadContent() },
            onError = { fragment.emitError(it) },
            onToast = toast,
            modifier = Modifier.padding(paddingValues),
            onNavigateGraphUpUntilRoot = leave,
            onOpenEmail = {
                context.startActivity(
                    Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            },
            onNavigateBackToSyvaZa = leave,
            onChangeEmail = { fragment.findNavController().navigate(R.id.action_scheduleAppointmentFragment_to_changeEmailFragment) },
        )
    }
}
