package changeemail.viewmodel

import app.measurement.MeasurementOrEmailMapper
import app.patient2.PatientEmailErrorFunction
import app.patient2.PatientRepositoryImpl
import app.patient2.PatientSaveFunction
import co.torravel.mivemex.patient.data.local.PatientEntity
import co.torravel.mivemex.patient.network.v2.PatientEditEmailRequest
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Changes the signed-in patient's email on the server (MeasurementOrEmailMapper's email branch),
 * maps the answer onto the stored patient and stores it with the account's new email
 * (PatientSaveFunction's patient branch). The server's refusals come out as
 * PatientChangeEmailException (PatientEmailErrorFunction).
 */
@Suppress("UNCHECKED_CAST")
fun PatientRepositoryImpl.editEmail(request: PatientEditEmailRequest): Maybe<PatientEntity> {
    val change = MeasurementOrEmailMapper(1, this, request)
    val errors = PatientEmailErrorFunction(this, 0)
    return observePatientChanges()
        .flatMap { id -> change.apply(id) as Single<co.torravel.mivemex.patient.data.network.SinglePatientResponse> }
        .flatMapMaybe { response -> Maybe.fromCallable { mapPatientResponse(response) }.subscribeOn(Schedulers.io()) }
        .map { patient -> PatientSaveFunction(this, 0).apply(patient) as PatientEntity }
        .onErrorResumeNext { error -> errors.apply(error) as Maybe<PatientEntity> }
}
