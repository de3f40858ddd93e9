/*
 * Connects the dashboard activity to its view model, turning each view-model stream into a UI
 * action such as toggling the bottom bar, showing messages or dialogs, or starting screens. Each
 * stream gets its own coroutine in the caller's scope, because collect suspends until its stream
 * ends and would otherwise block the collectors after it. The activity's binding, navigation
 * helpers and launchers are reached through with(activity), so this function holds no state of its
 * own.
 */
package app.dashboard.observe

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.measurement.view.MeasurementsActivity
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.observeViewModelBlock(activity: PatientDashboardActivity) = with(activity) {
    launch {
        viewModel.bottomNavState.collect { state ->
            binding.bottomNav.isVisible = state.shouldShow
            binding.bottomNav.clearAnimation()
            // Bottom padding on the nav host matches the bottom bar height while the bar shows,
            // keeping that strip of the content clear, and drops to 0 when the bar hides.
            if (state.shouldShow) {
                binding.navHostFragmentActivityMain.clearAnimation()
                binding.navHostFragmentActivityMain.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.bottom_navigation_height))
                binding.bottomNav.show()
            } else {
                binding.navHostFragmentActivityMain.clearAnimation()
                binding.navHostFragmentActivityMain.setPadding(0, 0, 0, 0)
                binding.bottomNav.hide()
            }
        }
    }
    launch {
        // Any uiState emission hides the loading indicator, whatever its value.
        viewModel.uiState.collect {
            hideLoading()
        }
    }
    launch {
        // A null navigation value is skipped.
        viewModel.screenNavigation.collect { navigates ->
            navigates?.also(navigation::navigate)
        }
    }
    launch {
        viewModel.errorState.collect {
            // A null title falls back to the generic default_error string.
            if (it.title != null) {
                showInfoMessage(it.title)
            } else {
                showInfoMessage(R.string.default_error)
            }
        }
    }
    launch {
        viewModel.refreshFlow.flow
            .collect(specialtyDialogCollector(activity))
    }
    launch {
        // Item labels are built in list order, and DialogClickListener receives that same list, so
        // a clicked item's position lines up with its list entry.
        viewModel.confirmFlow.flow.collect { list ->
            MaterialAlertDialogBuilder(this@with)
                .setCancelable(true)
                .setItems(list.map { getString(it.stringResId) }.toTypedArray<CharSequence>(), DialogClickListener(this@with, list))
                .show()
        }
    }
    launch {
        viewModel.sessionFlow.flow.collect {
            // Opens a new weight measurement and tags its source as patient_floating_button.
            startActivity(
                Intent(this@with, MeasurementsActivity::class.java)
                    .putExtra("new_measurement", true)
                    .putExtra("param_measurement_type_id", MeasurementType.WEIGHT.code)
                    .putExtra("param_source", "patient_floating_button"),
            )
        }
    }
    launch {
        viewModel.pollFlow.flow.collect {
            // The poll screen gets the current local time in millis, and its subtitle is passed
            // explicitly as null.
            val currentDate = LocalDateTime.now()
            val currentDateInMillis = currentDate.toMillis()
            val bundle = Bundle().apply {
                putLong("dateTimeInMillis", currentDateInMillis)
                putString("subtitle", null)
            }
            navController.navigate(R.id.nav_poll, bundle)
        }
    }
    launch {
        viewModel.profileFlow.flow.collect {
            val currentDate = LocalDateTime.now()
            startActivity(RecordWaterIntakeActivity.createIntent(this@with, currentDate, "patient_floating_button", null, false))
        }
    }
    launch {
        viewModel.searchFlow.flow.collect {
            // A shared-element transition on the search icon, keyed by that icon's transitionName;
            // going through searchLauncher lets the activity receive a result back.
            val transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this@with,
                binding.searchIcon,
                binding.searchIcon.transitionName,
            )
            searchLauncher.launch(Intent(this@with, SearchActivity::class.java), transitionActivityOptions)
        }
    }
    launch {
        viewModel.conversationFlow.flow.collect { chatNotificationResult ->
            val intent = Intent(
                this@with,
                ChatActivity::class.java,
            ).apply {
                putExtra(ChatActivity.TAB_SELECTED, chatNotificationResult.conversationId)
            }
            // If handleNotification is null, the chat intent is built but never used.
            handleNotification?.invoke(intent)
        }
    }
    launch {
        // Only results whose isSuccess is exactly true pass; false and null are dropped.
        viewModel.logFlow.flow.filter { it.isSuccess == true }.collect {
            UserProfile.hasRecords = true
            // Pre-measurements are filled in only when PreFillService reports ready, and they use
            // its default body size.
            if (PreFillService.isReady(this@with)) {
                PreFillService.populatePremeasurements(this@with, PreFillService.defaultBodySize())
            }
        }
    }
    launch {
        viewModel.moveBackFlow.flow.collect {
            onBackPressed()
        }
    }
    launch {
        // The diet pager jumps to the page index given by the sort type's sequence.
        viewModel.sortDietPlanFragment.flow.collect { sortType ->
            binding.obtainedDietsContainer.currentItem = sortType.sequence
        }
    }
    launch {
        // Resource texts and direct texts each go to the matching showInfoMessage overload, with
        // their emoji passed along.
        viewModel.messageFlow.flow.collect { contentMessage ->
            when (contentMessage) {
                is UIText.StringResource -> showInfoMessage(contentMessage.contentRes, contentMessage.emoji)
                is UIText.DirectText -> showInfoMessage(contentMessage.contentText, contentMessage.emoji)
            }
        }
    }
    launch {
        viewModel.snackbar.flow.collect {
            showSuccessMessage(it.stringResId)
        }
    }
}
