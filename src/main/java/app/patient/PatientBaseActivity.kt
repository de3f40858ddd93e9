/*
 * Adds patient checks and error display to the view-model activity. Error broadcasts under
 * "broadcast.error_id" are received only between onResume and onPause, and each one shows an error
 * snackbar. After each resume that is not finishing, the patient is fetched on the IO scheduler
 * and checked for pending consents. The results go to the consent dialog presenter on the main
 * thread.
 */
package app.patient

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl
import app.systemevents.BroadcastHelper
import co.torravel.mivemex.R
import selsaro.sync.SelsaRoManager

abstract class PatientBaseActivity : BaseViewModelActivity() {

    /**
     * This is not assigned in this class. It must be set before onPostResume, and it must be a
     * PatientRepositoryImpl, or the cast there throws.
     */
    lateinit var patientManager: PatientDataSource
    lateinit var selsaRoManager: SelsaRoManager
    val errorReceiver2 = ErrorBroadcastReceiver()


    override fun onErrorResource(errorResId: Int) {
        showErrorSnackbar(errorResId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selsaRoManager = SelsaRoManager(this)
    }

    override fun onPause() {
        super.onPause()
        BroadcastHelper.unregister(this, errorReceiver2)
    }

    inner class ErrorBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // Falls back to error_unknown when the intent has no id extra.
                val errorResId: Int = it.getIntExtra("service.error.res_id", R.string.error_unknown)
                onErrorResource(errorResId)
            }
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        if (!isFinishing) {
            (patientManager as PatientRepositoryImpl).fetchPatient().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map(PendingConsentChecker(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StepTypesDialogPresenter(this), { _ -> })
        }
    }

    override fun onResume() {
        super.onResume()
        BroadcastHelper.register(this, errorReceiver2, "broadcast.error_id")
    }

}
