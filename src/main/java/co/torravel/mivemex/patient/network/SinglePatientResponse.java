/*
 * Unwraps the PatientResponse found under a top-level patient key, giving null if that key is
 * absent.
 */
package co.torravel.mivemex.patient.network;

import com.google.gson.annotations.SerializedName;

public class SinglePatientResponse {
    @SerializedName("patient")
    public PatientResponse mPatient;

    public PatientResponse getPatient() {
        return mPatient;
    }
}
