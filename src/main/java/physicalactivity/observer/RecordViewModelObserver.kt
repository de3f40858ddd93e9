/*
 * Turns the record screen's view-model state into UI work while the screen is at least started:
 * one-shot events show toasts, a date picker or an error dialog, and every state is rendered into
 * the form. Event fields are cleared in uiStateFlow right after they are read, so a restart of the
 * collectors does not handle them again. A saved or updated record ends the screen with RESULT_OK.
 */
package physicalactivity.observer

import app.search.ui.ActivityLogUiState.Status
import app.ui.support.asString
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.app.Activity
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import co.torravel.mivemex.R
import co.torravel.mivemex.physicalactivity.ui.PhysicalActivityRecordActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import app.mivemex.injection.NoOpDialogListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZoneOffset

class RecordViewModelObserver(private val activity: PhysicalActivityRecordActivity) {

    suspend fun observe() {
        // The block is relaunched each time the lifecycle reaches STARTED and cancelled when it
        // falls below it, so all five collectors stop while the screen is stopped, and this call
        // suspends until the lifecycle is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {

            launch {
                activity.viewModel.uiState.mapNotNull { it.event }.distinctUntilChanged().collectLatest {
                    when (it.value) {
                        Status.CREATED -> Toast.makeText(
                            activity,
                            activity.getString(R.string.activity_physical_activity_record_log_saved),
                            Toast.LENGTH_LONG,
                        ).show()
                        Status.UPDATED -> Toast.makeText(
                            activity,
                            activity.getString(R.string.activity_physical_activity_record_log_updated),
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                    // These two steps run after either status, so the caller gets RESULT_OK and
                    // the screen closes once any event arrives.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()

                }
            }

            launch {
                // distinctUntilChanged sits before filterNotNull, so clearing the field to null
                // breaks the run and a later equal event is emitted again.
                activity.viewModel.uiState.map { it.datePickerEvent }.distinctUntilChanged().filterNotNull().collectLatest {
                    // Clear the event so it is handled only once
                    activity.viewModel.uiStateFlow.update { state -> state.copy(datePickerEvent = null) }

                    val initialDate = it.value

                    // Only one picker opens while isSubmitting is false: it is set after show and
                    // cleared when the picker is dismissed.
                    if (!activity.isSubmitting) {
                        // DateValidatorPointBackward.now() disables every day after today.
                        val constraints = CalendarConstraints.Builder()
                            .setValidator(DateValidatorPointBackward.now())
                        val datePicker = MaterialDatePicker.Builder.datePicker()
                            .setCalendarConstraints(constraints.build())
                            .setSelection(initialDate)
                            .build()
                        datePicker.addOnPositiveButtonClickListener(
                            DatePickerSelectionListener {
                                // The picker reports the selection as UTC epoch millis, so it is
                                // read in UTC to keep the same calendar day; for example
                                // 86_400_000 becomes 1970-01-02 in any device time zone.
                                activity.viewModel.setDate(Instant.ofEpochMilli(it as Long).atZone(ZoneOffset.UTC).toLocalDate())
                            }
                        )
                        // Dismissal also follows a positive click, so the flag is reset and the
                        // view model is told on every way out of the picker.
                        datePicker.addOnDismissListener {
                            activity.isSubmitting = false
                            activity.viewModel.datePicked()
                        }

                        datePicker.show(activity.supportFragmentManager, "date_picker")

                        // show only schedules the fragment transaction, so setting the flag here
                        // still comes before the dismiss listener can run.
                        activity.isSubmitting = true
                    }
                }

            }

            launch {
                // mapNotNull drops the null written back by the update below, so each event is
                // handled once.
                activity.viewModel.uiState.mapNotNull { it.durationErrorEvent }.collectLatest {
                    activity.viewModel.uiStateFlow.update { state -> state.copy(durationErrorEvent = null) }

                    // Avoid stacking a second dialog over one that is still visible
                    if (activity.appCompatDelegate?.isShowing != true) {
                        // The dialog is kept in appCompatDelegate so the next event can test
                        // isShowing on it.
                        activity.appCompatDelegate = MaterialAlertDialogBuilder(activity, 0)
                            .setTitle(R.string.heading_invalid_input)
                            .setMessage(R.string.message_invalid_input)
                            .setCancelable(true)
                            .setPositiveButton(
                                R.string.action_dismiss,
                                NoOpDialogListener(),
                            )
                            .show()
                    }
                }
            }

            launch {
                activity.viewModel.uiState.map { it.error }.distinctUntilChanged().filterNotNull().collectLatest {
                    // Clearing first means a later equal error is emitted again after the
                    // intervening null.
                    activity.viewModel.uiStateFlow.update { state -> state.copy(error = null) }

                    activity.handleError(it.value)
                }
            }

            launch {
                // collectLatest drops a render still in progress when a newer state arrives, and
                // the latest state is always the one applied.
                activity.viewModel.uiState.collectLatest {
                    activity.binding.apply {
                        // A null unit sets a null suffix, which removes any suffix shown before.
                        passwordLayout.suffixText = it.activityUnit?.symbol()
                        emailLayout.suffixText = it.weightUnit?.symbol()
                        // A null activity counts as hidden, for both the distance field and its label.
                        emailLayout.isVisible = it.activity?.isDistanceActivity == true
                        title.isVisible = it.activity?.isDistanceActivity == true
                        secondInput.setText(it.activity?.name)
                        // A null date sets null text and leaves the field empty.
                        firstInput.setText(it.date?.let { date -> asString(activity, date) })
                        // Disabled while loading so the date cannot be changed before the state is
                        // ready.
                        firstInput.isEnabled = !it.isLoading
                    }
                }
            }
        }
    }
}
