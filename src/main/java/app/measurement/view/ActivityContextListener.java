/*
 * Injects a MeasurementsActivityBase once its context becomes available, acting as the
 * context-available callback that the activity registers on itself.
 */
package app.measurement.view;

import android.content.Context;

import co.torravel.mivemex.measurement.view.MeasurementsActivity;

public final class ActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final MeasurementsActivityBase activity;

    public ActivityContextListener(MeasurementsActivityBase measurementsActivityBase) {
        this.activity = measurementsActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MeasurementsActivityBase measurementsActivity = this.activity;
        // The injectionDone flag limits injection to one run; the component must be a
        // MeasurementsActivityInjector and the activity a MeasurementsActivity, or the casts fail.
        if (!measurementsActivity.injectionDone) {
            measurementsActivity.injectionDone = true;
            ((MeasurementsActivityInjector) measurementsActivity.generatedComponent()).inject((MeasurementsActivity) measurementsActivity);
        }
    }
}
