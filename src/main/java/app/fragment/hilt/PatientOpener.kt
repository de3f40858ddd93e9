/*
 * Starts PatientActivity for one patient ID only while openPatientDetailsInProgress is set;
 * clearing the flag first means a state that re-emits the same ID opens no second activity.
 */
package app.fragment.hilt

import android.content.Intent
import co.torravel.mivemex.patient.view.PatientActivity

internal class PatientOpener(
    private val fragment: PatientsFragment,
    private val patientId: Long,
) {
    fun open() {
        if (fragment.openPatientDetailsInProgress) {
            fragment.openPatientDetailsInProgress = false
            val intent = Intent(fragment.requireContext(), PatientActivity::class.java)
            intent.putExtra("patient_activity.extra_patient_id", patientId)
            fragment.startActivity(intent)
        }
    }
}
