package physicalactivity.observer

import alerts.AppAlertDialogBuilder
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
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.PhysicalActivityRecordState.ResultEvent

class RecordViewModelObserver(private val activity: PhysicalActivityRecordActivity) {

    suspend fun observe() {
        // Collectors run only while the activity is at least STARTED, are cancelled below it and
        // restart on return; this call suspends until the lifecycle is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {

            launch {
                activity.viewModel.uiState.mapNotNull { it.resultEvent }.distinctUntilChanged().collectLatest {
                    when (it.content) {
                        ResultEvent.SUCCESS -> Toast.makeText(
                            activity,
                            activity.getString(R.string.message_record_added),
                            Toast.LENGTH_LONG,
                        ).show()
                        ResultEvent.FAILURE -> Toast.makeText(
                            activity,
                            activity.getString(R.string.message_network_error),
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                    // Runs after either outcome, so the screen closes as soon as any result event
                    // arrives.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()

                }
            }

            launch {
                activity.viewModel.uiState.mapNotNull { it.datePickerEvent }.distinctUntilChanged().collectLatest {
                    // Clear the event so it is handled only once
                    activity.viewModel.mutableUiState.update { state -> state.copy(datePickerEvent = null) }

                    val initialDate = it.content.millis

                    // Only one picker opens while isSubmitting is false; it is set after show, so
                    // later events open no further picker.
                    if (!activity.isSubmitting) {
                        val constraints = CalendarConstraints.Builder()
                            .setValidator(DateValidatorPointBackward.now())
                        val datePicker = MaterialDatePicker.Builder.datePicker()
                            .setCalendarConstraints(constraints.build())
                            .setSelection(initialDate)
                            .build()
                        datePicker.addOnPositiveButtonClickListener(
                            DatePickerSelectionListener {
                                activity.viewModel.setDate(it)
                            }
                        )
                        // Fires on cancel and on confirm alike, so datePicked also follows setDate
                        // when a date is chosen.
                        datePicker.addOnDismissListener {
                            activity.viewModel.datePicked()
                        }

                        datePicker.show(activity.supportFragmentManager, "date_picker")

                        activity.isSubmitting = true
                    }
                }

            }

            launch {
                // No distinctUntilChanged here: after clearing to null, an equal event still shows
                // the dialog again.
                activity.viewModel.uiState.mapNotNull { it.dialogEvent }.collectLatest {
                    // Cleared first so a collector restarted on return to STARTED does not replay
                    // the same dialog.
                    activity.viewModel.mutableUiState.update { state -> state.copy(dialogEvent = null) }

                    // Avoid stacking a second dialog over one that is still visible
                    if (activity.appCompatDelegate?.isShowing != true) {
                        activity.appCompatDelegate = AppAlertDialogBuilder(0, activity)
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
                activity.viewModel.uiState.mapNotNull { it.errorEvent }.distinctUntilChanged().collectLatest {
                    // Cleared before handling so a restarted collector does not handle the error
                    // twice.
                    activity.viewModel.mutableUiState.update { state -> state.copy(errorEvent = null) }

                    activity.handleError(it.content)
                }
            }

            launch {
                activity.viewModel.uiState.collectLatest {
                    activity.binding.apply {
                        // A null unit clears the suffix.
                        passwordLayout.suffixText = it.firstUnit?.symbol()
                        emailLayout.suffixText = it.secondUnit?.symbol()
                        // A null distanceInput counts as hidden, for both the field and its label.
                        emailLayout.isVisible = it.distanceInput?.visible == true
                        activityPhysicalActivityRecordDistanceLabel.isVisible = it.distanceInput?.visible == true
                        secondInput.setText(it.secondText)
                        firstInput.setText(it.distanceInput?.text)
                        firstInput.isEnabled = it.firstEnabled
                    }
                }
            }
        }
    }
}
