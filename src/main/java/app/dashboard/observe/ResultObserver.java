/*
 * Each branch casts owner and the emitted value to the types it expects, so pairing an owner with
 * the wrong kind throws ClassCastException on the first emission. Null errors and null units are
 * ignored. A new unit reloads the chart only once both the temporal scope and the measurement type
 * have values. The appointments header text depends only on whether the emitted integer is 1.
 */
package app.dashboard.observe;

import androidx.lifecycle.Observer;

import androidx.lifecycle.LiveData;

import app.measurement2.MeasurementChartViewModel;
import app.shared.BaseActivity;
import appointments.ui.AppointmentsFragment;

import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;

import java.util.HashMap;


/**
 * Observer shared by three owners, selected by kind. 0 handles errors for the professional
 * dashboard, 1 loads the measurement chart on unit changes, and any other kind sets the
 * appointments header.
 */
public final class ResultObserver implements Observer {
    public final int kind;
    public final Object owner;

    public ResultObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    BaseActivity activity = (ProfessionalDashboardActivity) owner;
                    Throwable error = (Throwable) o;
                    // A null error is skipped, so clearing the error LiveData does not reach
                    // handleError.
                    if (error != null) {
                        activity.handleError(error);
                    } else {
                        activity.getClass();
                    }
                    return;
                }
            case 1:
                {
                    MeasurementChartViewModel viewModel = (MeasurementChartViewModel) owner;
                    UnitOfMeasurement measurement = (UnitOfMeasurement) o;
                    if (measurement != null) {
                        LiveData scope = viewModel.temporalScope;
                        // Example: if the unit arrives before temporalScope or measurementType has
                        // a value, nothing loads; loadMeasurements runs only when all three values
                        // are present.
                        if (scope.getValue() != null) {
                            LiveData measurementType = viewModel.measurementType;
                            if (measurementType.getValue() != null) {
                                viewModel.loadMeasurements((TemporalScope) scope.getValue(), (MeasurementType) measurementType.getValue(), measurement);
                            }
                        }
                    } else {
                        HashMap cache = MeasurementChartViewModel.VISIBLE_ENTRIES;
                        viewModel.getClass();
                    }
                    return;
                }
            default:
                {
                    AppointmentsFragment fragment = (AppointmentsFragment) owner;
                    Integer integer = (Integer) o;
                    fragment.getClass();
                    // Example: 1 posts the previous-appointments empty text, while 0 or any other
                    // value posts the next-appointments one; a null Integer throws on unboxing.
                    // postValue lets this run off the main thread.
                    if (integer.intValue() == 1) {
                        fragment.headerTitle.postValue(fragment.getString(R.string.professional_appointments_previous_empty));
                    } else {
                        fragment.headerTitle.postValue(fragment.getString(R.string.professional_appointments_next_empty));
                    }
                    return;
                }
        }
    }
}
