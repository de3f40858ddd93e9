package patient.sync

import account.MivemexAccountManager
import android.content.Context
import app.patient2.PatientDataSource
import app.systemevents.BroadcastHelper
import io.reactivex.rxjava3.core.Completable

/**
 * Fetches the signed-in patient from the server and stores it, keeps the patient's id in the
 * signed-in account, and tells the open screens that the patient changed
 * ("service.patient.update"). While the app is launching no screen listens yet, so nothing is sent.
 */
class SyncCurrentPatientUseCase(
    @JvmField val context: Context,
    @JvmField val accountManager: MivemexAccountManager,
    private val patientDataSource: PatientDataSource,
) {
    operator fun invoke(isLaunching: Boolean = false): Completable =
        patientDataSource.sync()
            .doOnSuccess { patient -> savePatientId(patient.recordId) }
            .ignoreElement()
            .andThen(
                if (isLaunching) {
                    Completable.complete()
                } else {
                    Completable.fromAction { BroadcastHelper.sendLocalBroadcast(context, 1, "service.patient.update") }
                }
            )

    // Nothing is saved unless both an account and its session exist.
    private fun savePatientId(patientId: Long?) {
        val account = accountManager.loadAccount() ?: return
        val session = accountManager.loadSession() ?: return
        accountManager.saveAccount(account.copy(patientId = patientId), session)
    }
}
