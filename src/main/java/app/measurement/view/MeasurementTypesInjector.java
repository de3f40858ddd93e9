/*
 * Declares one method that injects dependencies into a MeasurementTypesFragment.
 */
package app.measurement.view;

import co.torravel.mivemex.measurement.view.MeasurementTypesFragment;

public interface MeasurementTypesInjector {
    void inject(MeasurementTypesFragment measurementTypesFragment);
}
