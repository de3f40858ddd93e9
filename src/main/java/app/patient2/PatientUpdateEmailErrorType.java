/*
 * A Gson TypeToken that lets error bodies deserialize as
 * PatientUpdateEmailUnprocessableEntityResponse.
 */
package app.patient2;

import co.torravel.mivemex.patient.network.v2.PatientUpdateEmailUnprocessableEntityResponse;

import com.google.gson.reflect.TypeToken;

public final class PatientUpdateEmailErrorType extends TypeToken<PatientUpdateEmailUnprocessableEntityResponse> {
}
