/*
 * Declares one method that injects dependencies into a MeasurementsFragment.
 */
package app.measurement.view;

import co.torravel.mivemex.measurement.view.MeasurementsFragment;

public interface MeasurementsFragmentInjector {
    void inject(MeasurementsFragment measurementsFragment);
}
