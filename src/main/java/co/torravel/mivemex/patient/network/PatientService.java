/*
 * Declares a Retrofit endpoint that fetches one patient's general view by id as JSON.
 */
package co.torravel.mivemex.patient.network;

import co.torravel.mivemex.patient.data.network.SingleProfessionalPatientResponse;

import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Path;

public interface PatientService {

    String PUBLIC_API_PATIENTS="/v2/patients";
    String PUBLIC_API_PATIENT_SHOW="/v2/patients/{patient}/general_show";
    String PUBLIC_API_PATIENT="/v2/patients/{patient}";

    /**
     * Returns the parsed body directly, so the call blocks its thread, and a failed request
     * reaches the caller as a thrown RetrofitError.
     */
    @GET(PUBLIC_API_PATIENT_SHOW)
    @Headers("Accept: application/json")
    SingleProfessionalPatientResponse syncGetPatientShow(@Path("patient") long patientId);

}
