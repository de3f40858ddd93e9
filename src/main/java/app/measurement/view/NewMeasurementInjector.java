/*
 * Injection entry point that fills in a NewMeasurementFragment's dependencies.
 */
package app.measurement.view;

import co.torravel.mivemex.measurement.view.NewMeasurementFragment;

public interface NewMeasurementInjector {
    public abstract void inject(NewMeasurementFragment newMeasurementFragment);
}
