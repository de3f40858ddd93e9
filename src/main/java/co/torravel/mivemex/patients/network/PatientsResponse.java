/*
 * Gson maps the JSON keys "patients" and "meta" onto these fields. The getters return them as they
 * are, so a key missing from the JSON gives null.
 */
package co.torravel.mivemex.patients.network;

import co.torravel.mivemex.meta.network.MetaResponse;
import co.torravel.mivemex.patient.network.PatientResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PatientsResponse {

	@SerializedName("patients")
	private List<PatientResponse> mPatients;

	@SerializedName("meta")
	private MetaResponse mMeta;

	public MetaResponse getMeta() {
		return mMeta;
	}

	public List<PatientResponse> getPatients() {
		return mPatients;
	}

}
