package co.torravel.mivemex

import app.shared.BaseActivity

/**
 * The activity that notifications and links open (receivers and services build their intents on
 * it): app.di.ObserveViewModelJob routes it to the patient's or the professional's dashboard, or
 * back to [MivemexActivity] for sign-in and sign-up links. [BaseActivity] shows no update snackbar
 * on it. Its members come in with their callers: ObserveViewModelJob, its view models and
 * ActivityComponentImpl's injection wait for MivemexAccountManager and the dashboards.
 */
class MainActivity : BaseActivity()
