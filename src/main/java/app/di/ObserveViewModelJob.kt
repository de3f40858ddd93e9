/*
 * Connects a MainActivity to three state streams while it is at least STARTED: in-app update state
 * from its viewModel, and session and dashboard events from its branchViewModel. repeatOnLifecycle
 * runs the three collectors as parallel child coroutines. It cancels them when the activity drops
 * below STARTED and relaunches them on the next start. Update states either open a flexible Play
 * update flow or complete a downloaded update. Session events build an intent to MivemexActivity
 * and finish this activity, and dashboard events route by user type. observe suspends until the
 * lifecycle is destroyed, so it must be called from a coroutine tied to the activity.
 */
package app.di

import android.content.Intent
import android.os.Handler
import android.os.Looper
import analytics.events.DisplayUpdateDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.inappupdate2.InAppUpdateUiState
import app.splash.SplashUiState
import co.torravel.mivemex.MainActivity
import co.torravel.mivemex.MivemexActivity
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Holds only the activity reference; all shared state lives in the activity's two view models.
 */
class ObserveViewModelJob(private val activity: MainActivity) {
    suspend fun observe() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {

            // mapNotNull skips states with no update section. distinctUntilChanged stops the same
            // update state from firing again on unrelated uiState emissions. collectLatest cancels
            // a handler still running when a newer state arrives.
            launch {
                activity.viewModel
                    .uiStateFlow
                    .mapNotNull { it.inAppUpdate }
                    .distinctUntilChanged()
                    .collectLatest { state ->
                        when (state) {
                            is InAppUpdateUiState.InAppUpdateState.UpdateAvailable -> {
                                // The offered version code is stored before the dialog is
                                // launched, so it is recorded even if the launch call throws.
                                activity.viewModel.setVersionToSuppress(state.appUpdateInfo.availableVersionCode())
                                // FLEXIBLE lets the user keep using the app during the download;
                                // the dialog result is delivered to the activity's
                                // intentSenderLauncher.
                                activity.appUpdateManager.startUpdateFlowForResult(
                                    state.appUpdateInfo,
                                    activity.intentSenderLauncher,
                                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(),
                                )
                                activity.analyticsTracker.trackWithDefaults(DisplayUpdateDialog)
                            }

                            InAppUpdateUiState.InAppUpdateState.Updated -> {
                                // Posting to the main looper means completeUpdate still runs after
                                // 500 ms even if this collector is cancelled in the meantime,
                                // because the Handler post is not bound to the coroutine.
                                Handler(Looper.getMainLooper()).postDelayed(activity::completeUpdate, 500L)
                            }

                            // While the check is running there is nothing to show.
                            InAppUpdateUiState.InAppUpdateState.Checking -> Unit
                        }
                    }
            }

            // Unlike the update collector, there is no distinctUntilChanged here; each event is
            // consumed on the next line.
            launch {
                activity.branchViewModel.state
                    .mapNotNull { it.openSessionEvent }
                    .collectLatest { event ->
                        activity.branchViewModel.consumeSessionEvent()
                        // Each deep-link type leads to exactly one destination. Every branch
                        // except SignIn starts MivemexActivity and then finishes this activity.
                        when (val link = event.value) {
                            is SplashUiState.DeepLink.PatientSignUp -> {
                                val openOnPatientSignUpFlowIntent = Intent(activity, MivemexActivity::class.java)
                                // CLEAR_TOP with NEW_TASK reuses an existing MivemexActivity and
                                // drops whatever sits above it. finish() then removes this
                                // activity from the stack.
                                openOnPatientSignUpFlowIntent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                // Extra keys are plain string literals, so any rename must match
                                // the keys the receiving activity reads.
                                openOnPatientSignUpFlowIntent.putExtra(
                                    "externalEntityIdForSignUp",
                                    link.externalEntityId,
                                )
                                openOnPatientSignUpFlowIntent.putExtra(
                                    "partnerExternalId",
                                    link.partnerExternalId,
                                )
                                openOnPatientSignUpFlowIntent.putExtra("email", link.email)
                                openOnPatientSignUpFlowIntent.putExtra("companyId", link.companyId)
                                openOnPatientSignUpFlowIntent.putExtra(
                                    "externalCountryCode",
                                    link.countryCode,
                                )
                                openOnPatientSignUpFlowIntent.putExtra(
                                    "faqUrl",
                                    link.faqUrl,
                                )
                                activity.startActivity(openOnPatientSignUpFlowIntent)
                                activity.finish()
                            }
                            is SplashUiState.DeepLink.SignIn -> activity.openMivemexWithToken(link.authenticationToken)
                            is SplashUiState.DeepLink.PritaTor -> {
                                // Uses the same flags and sign-up entity extra as the
                                // PatientSignUp branch, but sends only the referral code instead
                                // of the contact and partner fields.
                                val openOnPatientSignUpFlowIntent = Intent(activity, MivemexActivity::class.java)
                                openOnPatientSignUpFlowIntent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                openOnPatientSignUpFlowIntent.putExtra(
                                    "externalEntityIdForSignUp",
                                    link.externalEntityId,
                                )
                                openOnPatientSignUpFlowIntent.putExtra(
                                    "referralCode",
                                    link.pritaTorCode,
                                )
                                activity.startActivity(openOnPatientSignUpFlowIntent)
                                activity.finish()
                            }
                            is SplashUiState.DeepLink.AppLink -> {
                                val openOnPatientSignUpFlowIntent = Intent(activity, MivemexActivity::class.java)
                                openOnPatientSignUpFlowIntent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                // The link is forwarded as is, with no parsing done here.
                                openOnPatientSignUpFlowIntent.putExtra("appLink", link.appLink)
                                activity.startActivity(openOnPatientSignUpFlowIntent)
                                activity.finish()
                            }
                        }
                    }
            }

            // Consumed the same way as session events, then routed according to the user type
            // carried in the event.
            launch {
                activity.branchViewModel.state
                    .mapNotNull { it.openDashboardEvent }
                    .collectLatest { event ->
                        activity.branchViewModel.consumeDashboardEvent()
                        // Patient and Professional are the only user types handled, and each one
                        // calls its own dashboard route on the activity.
                        when (event.value) {
                            SplashUiState.UserType.Patient -> activity.routeToPatientDashboard()
                            SplashUiState.UserType.Professional -> activity.routeToProfessionalDashboard()
                        }
                    }
            }
        }
    }
}
