/*
 * Applies one of two steps, chosen by kind. Kind 0 reduces a list of measurements to one, reading
 * the MeasurementType from argument and ignoring target. Any other kind starts an email change for
 * the patient id given by the stream value, with target as the PatientRepositoryImpl and argument
 * as the PatientEditEmailRequest.
 */
package app.measurement;

import app.patient2.PatientRepositoryImpl;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.patient.network.v2.PatientEditEmailRequest;


import java.util.List;

import measurement.Measurement;

public final class MeasurementOrEmailMapper implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MeasurementOrEmailMapper(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 0: {
                MeasurementType type = (MeasurementType) this.argument;
                List list = (List) o;
                Measurement measurement;
                // A single entry is passed on unchanged, with flagged (averaged) set to false.
                if (list.size() == 1) {
                    measurement = (Measurement) list.get(0);
                    measurement.flagged = false;
                } else {
                    // Several entries are replaced by one averaged measurement
                    Float average = (float) list.stream().mapToDouble(new MeasurementValueExtractor())
                            .average().orElse(0.0);
                    // The new entry takes the argument's type and the first entry's date. For
                    // example, values 70 and 72 give a value of 71. An empty list also reaches
                    // this branch, and list.get(0) then throws IndexOutOfBoundsException.
                    measurement = new Measurement(0);
                    measurement.value = average;
                    measurement.setSender(1);
                    measurement.type = type;
                    measurement.date = ((Measurement) list.get(0)).date;
                    measurement.flagged = true;
                }
                return measurement;
            }
            default: {
                PatientRepositoryImpl repository = (PatientRepositoryImpl) this.target;
                PatientEditEmailRequest request = (PatientEditEmailRequest) this.argument;
                Long patientId = (Long) o;
                // The request is subscribed on Schedulers.io(), so the service call runs off the
                // caller's thread.
                return repository.service.changeEmail(patientId, request).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
            }
        }
    }
}
