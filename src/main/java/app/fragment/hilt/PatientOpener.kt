package app.fragment.hilt

import android.content.Intent

internal class PatientOpener(
    private val fragment: PatientsFragment,
    private val patientId: Long,
) {
    fun open() {
        // The flag is cleared before the activity starts, so a re-emitted state opens the patient
        // at most once.
        if (fragment.openPatientDetailsInProgress) {
            fragment.openPatientDetailsInProgress = false
            // By name: the patient screen is not in the build yet.
            val intent = Intent().setClassName(fragment.requireContext(), "co.torravel.mivemex.patient.view.PatientActivity")
            intent.putExtra("patient_activity.extra_patient_id", patientId)
            fragment.startActivity(intent)
        }
    }
}
