/*
 * Maps a value to one field or test chosen by kind. Kind 0 reads a Measurement's parentId, kind 1
 * reads a MeasurementCategory's category, and any other kind yields whether an AppointmentDetails
 * has payment request status PENDING. The andThen and compose overrides only forward to the
 * Function defaults.
 */
package app.measurement;

import appointment.AppointmentDetails;

import co.torravel.mivemex.enums.PaymentRequestStatus;


import java.util.function.Function;

import measurement.Measurement;
import measurement.MeasurementCategory;

public final class MappingFunction implements Function {
    public final int kind;

    public MappingFunction(final int kind) {
        this.kind = kind;
    }

    public final Function andThen(final Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            case 0:
                return ((Measurement) o).parentId;
            case 1:
                return ((MeasurementCategory) o).category;
            default:
                return ((AppointmentDetails) o).getPaymentRequestStatus() == PaymentRequestStatus.PENDING;
        }
    }

    public final Function compose(final Function function) {
        return Function.super.compose(function);
    }
}
