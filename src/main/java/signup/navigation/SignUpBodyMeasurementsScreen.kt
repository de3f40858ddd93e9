/*
 * Shows the body-measurements form from the patient sign-up view model's shared state and sends
 * its intents back to formIntentToAction.
 */
package signup.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.form.MeasurementContent
import co.torravel.mivemex.enums.UnitOfMeasurement
import signup2.SignUpPatientViewModel
import ui.state2.FloatStateHolder

/** The patient graph's body-measurements destination. */
class SignUpBodyMeasurementsScreen(
    val modifier: Modifier,
    val callbacks: FloatStateHolder,
    val viewModel: SignUpPatientViewModel,
) {
    /**
     * The Boolean argument is true only when the view model's lengthUnit is CENTIMETER, and any
     * other unit gives false. It is read from the view model directly, not from the collected
     * state.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) =
        MeasurementContent(
            viewModel.stateHolder.collectAsState().value.bodyMeasurementsUiState,
            viewModel::formIntentToAction,
            modifier,
            viewModel.lengthUnit == UnitOfMeasurement.CENTIMETER,
            callbacks,
        )
}
