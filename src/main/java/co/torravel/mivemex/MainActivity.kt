package co.torravel.mivemex

import account.MivemexAccountManager
import analytics.events2.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.ObserveViewModelJob
import app.inappupdate2.InAppUpdateViewModel
import app.splash.SplashViewModel
import app.splash.handleBranchIOReferringParams
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import io.branch.referral.Branch
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The activity that notifications and links open (receivers and services build their intents on
 * it): the link's data (Branch) and the stored account decide where it goes, through
 * [branchViewModel] and app.di.ObserveViewModelJob: the patient's or the professional's dashboard,
 * or back to [MivemexActivity] for sign-in and sign-up links. It shows nothing itself and finishes
 * once it has routed. [app.shared.BaseActivity] shows no update snackbar on it: an available update
 * is offered through Play's update flow instead.
 */
class MainActivity : Hilt_MainActivity() {

    /** The in-app update's state: an available update is offered ([intentSenderLauncher]). */
    val viewModel: InAppUpdateViewModel by viewModels()

    /** Reads the link that opened the activity and the stored account, and says where to go. */
    val branchViewModel: SplashViewModel by viewModels()

    @Inject lateinit var accountManager: MivemexAccountManager

    @Inject lateinit var appUpdateManager: AppUpdateManager

    val analyticsTracker: AnalyticsTracker
        get() = mivemexAnalytics

    /** Play's update screen; a flexible update downloads whatever the answer, so the result is not read. */
    val intentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        lifecycleScope.launch { ObserveViewModelJob(this@MainActivity).observe() }
    }

    override fun onStart() {
        super.onStart()
        // The link's data, if a link opened the activity; without one the account decides.
        Branch.sessionBuilder(this)
            .withCallback { referringParams, _ ->
                lifecycleScope.launch { branchViewModel.handleBranchIOReferringParams(referringParams ?: JSONObject()) }
            }
            .withData(intent?.data)
            .init()
    }

    /** Installs the downloaded update; the app restarts. */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    /** Sign-in, with the link's token when there is one (MivemexActivity reads it as authentication_token). */
    fun openMivemexWithToken(authenticationToken: String?) {
        startActivity(
            Intent(this, MivemexActivity::class.java)
                .putExtra("authentication_token", authenticationToken)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finish()
    }

    fun routeToPatientDashboard() {
        startActivity(Intent(this, PatientDashboardActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    fun routeToProfessionalDashboard() {
        startActivity(Intent(this, ProfessionalDashboardActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /** The intents that notifications open this activity with. */
    companion object NotificationIntentFactory {
        /** [source] is the analytics source of the click, in the app's "param_source" extra. */
        fun createNotificationIntent(context: Context, source: String): Intent =
            Intent(context, MainActivity::class.java).putExtra("param_source", source)
    }
}
