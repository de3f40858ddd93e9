/*
 * Contract the activity component is cast to for injecting a PatientActivity.
 */
package patient.profile;

import co.torravel.mivemex.patient.view.PatientActivity;

public interface PatientActivityInjector {
    void injectPatientActivity(PatientActivity activity);
}
