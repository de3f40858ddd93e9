/*
 * Injection entry point that the water intake activity's generated component is cast to.
 */
package ui.waterintake;

import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;

public interface WaterIntakeInjector {
    void injectInto(WaterIntakeActivity waterIntakeActivity);
}
