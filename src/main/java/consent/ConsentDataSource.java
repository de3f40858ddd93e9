package consent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.torravel.mivemex.patient.data.local.PatientEntity;

/**
 * Reads a patient's consents from the stored patient.
 */
public final class ConsentDataSource {

    /**
     * Whether the patient has accepted the privacy policy, as the stored patient holds it.
     */
    public LiveData<Boolean> getPrivacyPolicyLiveData(PatientEntity patient) {
        return new MutableLiveData<>(patient.isPrivacyPolicyAccepted);
    }
}
