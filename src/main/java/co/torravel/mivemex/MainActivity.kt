package co.torravel.mivemex

import android.content.Context
import android.content.Intent
import app.shared.BaseActivity

/**
 * The activity that notifications and links open (receivers and services build their intents on
 * it): app.di.ObserveViewModelJob routes it to the patient's or the professional's dashboard, or
 * back to [MivemexActivity] for sign-in and sign-up links. [BaseActivity] shows no update snackbar
 * on it. Its members come in with their callers: ObserveViewModelJob, its view models and
 * ActivityComponentImpl's injection wait for MivemexAccountManager and the dashboards.
 */
class MainActivity : BaseActivity() {

    /** The intents that notifications open this activity with. */
    companion object NotificationIntentFactory {
        /** [source] is the analytics source of the click, in the app's "param_source" extra. */
        fun createNotificationIntent(context: Context, source: String): Intent =
            Intent(context, MainActivity::class.java).putExtra("param_source", source)
    }
}
