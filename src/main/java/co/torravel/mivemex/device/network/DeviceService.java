/*
 * Declares Retrofit 2 endpoints that register a device for a patient or for a professional. Each
 * call returns an RxJava 3 Single that sends the request on subscription and emits the
 * DeviceRegistration parsed from the reply.
 */
package co.torravel.mivemex.device.network;

import device.DeviceRegistration;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.rxjava3.core.Single;

public interface DeviceService {

    /**
     * The {patient} and {professional} placeholders are filled from each method's long id
     * argument.
     */
    String PUBLIC_API_PATIENT_REGISTER_DEVICE = "/v2/patients/{patient}/devices";
    String PUBLIC_API_PROFESSIONAL_REGISTER_DEVICE = "/v2/professionals/{professional}/devices";

    @POST(PUBLIC_API_PATIENT_REGISTER_DEVICE)
    @Headers({"Accept: application/json"})
    Single<DeviceRegistration> createPatientDevice(@Path("patient") long id,
                                                @Body DeviceRegistration deviceRegistration);

    @POST(PUBLIC_API_PROFESSIONAL_REGISTER_DEVICE)
    @Headers({"Accept: application/json"})
    Single<DeviceRegistration> createProfessionalDevice(@Path("professional") long id,
                                                     @Body DeviceRegistration deviceRegistration);
}
