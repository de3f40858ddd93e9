/*
 * Declares one method that injects dependencies into a MeasurementsActivity.
 */
package app.measurement.view;

import co.torravel.mivemex.measurement.view.MeasurementsActivity;

public interface MeasurementsActivityInjector {
    void inject(MeasurementsActivity measurementsActivity);
}
