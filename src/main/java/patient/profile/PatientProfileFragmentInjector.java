/*
 * Contract the fragment component is cast to for injecting a PatientProfileFragment.
 */
package patient.profile;

import co.torravel.mivemex.patient.view.PatientProfileFragment;

public interface PatientProfileFragmentInjector {
    void inject(PatientProfileFragment fragment);
}
