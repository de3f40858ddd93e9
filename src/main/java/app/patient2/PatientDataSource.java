package app.patient2;

import co.torravel.mivemex.patient.data.local.PatientEntity;
import professional.ProfessionalProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import okhttp3.MultipartBody;

/**
 * The current patient, as the other parts read it. {@link PatientRepositoryImpl} is the one
 * implementation.
 */
public interface PatientDataSource {

    /** The stored patient, refreshed through the account's patient id; empty without an account. */
    Maybe<PatientEntity> fetchPatient();

    /** The signed-in account's patient id; empty without an account. */
    Maybe<Long> fetchRemotePatient();

    /** The signed-in account's patient id; fails with PatientNotFoundException without one. */
    Single<Long> observePatientChanges();

    /** Whether a patient is stored for the signed-in account. */
    Single<Boolean> isPatientSynced();

    /** The stored patient; fails with PatientNotFoundException without one. */
    Single<PatientEntity> requirePatient();

    /** Fetches the signed-in patient from the server and replaces the stored patient with it. */
    Single<PatientEntity> sync();

    /** The patient's professional stored on this device, without asking the server. */
    Maybe<ProfessionalProfile> loadPatientFromLocal();

    /** Uploads the signed-in patient's avatar and stores the patient that the server returns. */
    Maybe<PatientEntity> sendAvatar(MultipartBody.Part avatar);

    /** Stores the patient. */
    Completable savePatient(PatientEntity patient);
}
