/*
 * Declares one method that injects dependencies into a MeasurementTypeDetailsFragment.
 */
package app.measurement.view;

import co.torravel.mivemex.measurement.view.MeasurementTypeDetailsFragment;

public interface MeasurementTypeDetailsInjector {
    void inject(MeasurementTypeDetailsFragment measurementTypeDetailsFragment);
}
