package changeemail.viewmodel

import app.measurement.MeasurementOrEmailMapper
import app.patient2.PatientEmailErrorFunction
import app.patient2.PatientRepositoryImpl
import co.torravel.mivemex.patient.data.local.PatientEntity
import co.torravel.mivemex.patient.network.v2.PatientEditEmailRequest
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Changes the signed-in patient's email on the server (MeasurementOrEmailMapper's email branch) and
 * maps the answer onto the stored patient, as sendAvatar does. The server's refusals come out as
 * PatientChangeEmailException (PatientEmailErrorFunction).
 */
@Suppress("UNCHECKED_CAST")
fun PatientRepositoryImpl.editEmail(request: PatientEditEmailRequest): Maybe<PatientEntity> {
    val change = MeasurementOrEmailMapper(1, this, request)
    val errors = PatientEmailErrorFunction(this, 0)
    return observePatientChanges()
        .flatMap { id -> change.apply(id) as Single<co.torravel.mivemex.patient.data.network.SinglePatientResponse> }
        .flatMapMaybe { response -> Maybe.fromCallable { mapPatientResponse(response) }.subscribeOn(Schedulers.io()) }
        .onErrorResumeNext { error -> errors.apply(error) as Maybe<PatientEntity> }
}
