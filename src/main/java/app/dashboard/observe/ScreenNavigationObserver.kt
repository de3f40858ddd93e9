/*
 * Routes screen requests to navigation: each PatientScreen value collected from the view model's
 * errorFlow picks a destination and the argument bundle it opens with. After each handled value, a
 * NavigationProcessedCoroutine is launched in the view model's scope with the view model and null.
 * The changeAppointment branch copies notification values from the activity's launch intent, while
 * the other branches pass fixed or empty arguments.
 */
package app.dashboard.observe

import android.os.Bundle
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.PatientScreen
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.di.DirectionsFactory
import app.dashboard.coroutines.NavigationProcessedCoroutine

class ScreenNavigationObserver(private val activity: PatientDashboardActivity) {

    suspend fun observe(): Unit = with(activity.viewModel()) {

        // A shared flow never completes, so this collect suspends until the calling coroutine is
        // cancelled and handles one screen value at a time.
        errorFlow.asSharedFlow().collect {
            when (it) {
                PatientScreen.myConsultations -> with(activity) {
                    navController.navigate(R.id.myAppointmentsActivity, Bundle(), null)
                }
                // myRecipes goes through the dashboard home action instead of a destination id.
                PatientScreen.myRecipes -> with(activity) {
                    navController.navigate(DirectionsFactory.patientDashboardHomeAction())
                }
                PatientScreen.historicRecipes -> with(activity) {
                    navController.navigate(
                        R.id.historicRecipesActivity,
                        Bundle().apply { putBoolean("open_recipes", false) },
                        null
                    )
                }
                PatientScreen.professionalDetails -> with(activity) {
                    navController.navigate(
                        R.id.professionalDetailsActivity,
                        Bundle().apply {
                            // putString with null still stores the key, so the receiver finds it
                            // present but reads a null value.
                            putBoolean("is_root", true)
                            putString("subtitle", null)
                        },
                        null
                    )
                }
                // These screens open with an empty bundle and no nav options.
                PatientScreen.patientMeasurements -> with(activity) {
                    this.navController.navigate(R.id.myHealthActivity, Bundle(), null)
                }
                PatientScreen.foodAlarms -> with(activity) {
                    navController.navigate(R.id.myAlarmsActivity, Bundle(), null)
                }
                PatientScreen.mealPlan -> with(activity) {
                    navController.navigate(R.id.myMealPlanSplitNavigatorActivity, Bundle(), null)
                }
                PatientScreen.changeAvailability -> with(activity) {
                    navController.navigate(
                        R.id.nutritionistListActivity,
                        Bundle().apply {
                            // The sort arguments are fixed, -1 for sort_id and a null sort, and
                            // are not taken from any state.
                            putInt("sort_id", -1)
                            putString("sort", null)
                        },
                        null
                    )
                }
                // dateInUtcMillis is always -1 here; no date is read from the state or the intent.
                PatientScreen.changeNextAppointment -> with(activity) {
                    navController.navigate(
                        R.id.nutritionistAvailabilityPickerActivity,
                        Bundle().apply { putLong("dateInUtcMillis", -1L) },
                        null
                    )
                }
                // Inside with(activity), intent is the activity's launch intent, so these values
                // come from whatever started the dashboard.
                PatientScreen.changeAppointment -> with(activity) {
                    // Passes the appointment slot from the notification extras on to the booking screen
                    navController.navigate(
                        R.id.appointmentBookingActivity,
                        Bundle().apply {
                            // Bundle getLong returns 0 for a missing key, so -1 is passed as the
                            // default for each key and used when the intent has no extras at all.
                            putLong(
                                "appointment_professional_id",
                                intent.extras?.getLong("param_professional_id_from_notification", -1L) ?: -1L
                            )
                            putLong(
                                "appointment_slot_date_time_in_utc",
                                intent.extras?.getLong("param_slot_date_time_in_utc_from_notification", -1L) ?: -1L
                            )
                            // The same applies to getInt: a missing duration becomes -1 through
                            // the default value.
                            putInt(
                                "appointment_slot_duration_in_min",
                                intent.extras?.getInt("param_slot_duration_in_min_from_notification", -1) ?: -1
                            )
                            // The ids and the slot time are read as longs and the duration as an
                            // int; a key stored under another type also falls back to the -1
                            // default.
                            putLong(
                                "appointment_workplace_id",
                                intent.extras?.getLong("param_workplace_id_from_notification", -1L) ?: -1L
                            )
                        },
                        null
                    )
                }
            }.let {
                // launch returns at once, so the next screen request can be collected without
                // waiting for this coroutine. Because it runs in viewModelScope, its life is tied
                // to the view model and not to this collect.
                val viewModel = activity.viewModel()
                viewModel.viewModelScope.launch(block = NavigationProcessedCoroutine(viewModel, null))
            }
        }
    }
}
