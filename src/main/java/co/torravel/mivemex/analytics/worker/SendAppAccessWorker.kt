/*
 * Reports the app access for one date to the patient service as an Rx WorkManager worker. It skips
 * the call when that date equals the last one stored in preferences. createWork takes the date
 * from input data and waits for account updates that carry an account. For an account with a
 * patient id, it compares the date with the stored one and sends the request for each patient id
 * the patient source emits. It then calls recordSent. Errors go through NetworkErrorMapper and
 * then ErrorReportingMapper, which decide the final result.
 */
package co.torravel.mivemex.analytics.worker

import account.MivemexAccountManager
import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import co.torravel.mivemex.patient.network.v2.PatientAppAccessRequest
import co.torravel.mivemex.patient.network.v2.PatientService
import errors.mapping.ErrorReportingMapper
import errors.mapping.NetworkErrorMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.lambdas.LocalDateUtils
import app.patient2.PatientDataSource
import app.preferences.PreferencesStore

class SendAppAccessWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val accountManager: MivemexAccountManager,
    private val patientService: PatientService,
    private val patientManager: PatientDataSource,
    private val sharedPreferences: PreferencesStore
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // A missing date input ends the work as failed at once, without reading the account,
        // preferences or network.
        val dateParam = inputData.getString(PARAM_DATE) ?: return Single.just(Result.failure())
        return accountManager.accountUpdates()
            .mapOptional { it }
            .flatMapCompletable { account ->
                if (account.hasPatientId()) {
                    // The preferences read runs on the io scheduler. When the stored date already
                    // equals dateParam, the filter leaves the Maybe empty, so nothing is sent or
                    // stored.
                    Single.fromCallable { sharedPreferences.getString(KEY_LAST_APP_ACCESS_DATE) != dateParam }
                        .subscribeOn(Schedulers.io())
                        .filter { shouldSend -> shouldSend }
                        .flatMapCompletable {
                            patientManager.observePatientChanges().flatMapCompletable { patientId ->
                                patientService.sendAppAccessAnalytics(patientId, PatientAppAccessRequest(dateParam))
                            }.andThen(Completable.fromAction { recordSent(dateParam) })
                        }
                } else {
                    // An account without a patient id adds nothing to send for that update.
                    Completable.complete()
                }
            }
            .andThen(Single.just(Result.success()))
            .onErrorResumeNext(NetworkErrorMapper)
            .onErrorResumeNext(ErrorReportingMapper)
    }

    /**
     * Stores the date once its access is sent, so the same date is not sent again. Only today's
     * date is stored: a run after midnight for the day before leaves the stored value as it was.
     */
    private fun recordSent(date: String) {
        if (LocalDateUtils.isToday(LocalDateUtils.parseLocalDate(date))) {
            val editor = sharedPreferences.edit()
            editor.putString(KEY_LAST_APP_ACCESS_DATE, date)
            editor.apply()
        }
    }

    companion object {
        const val PARAM_DATE = "param_date"
        private const val KEY_LAST_APP_ACCESS_DATE = "pref_key_last_app_access_date_registered_iso_8601"
    }
}
