/*
 * Injection entry point the generated component is cast to when filling
 * PhysicalActivitiesActivity.
 */
package physicalactivity.observer;

import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity;

public interface PhysicalActivityInjector {
    public void inject(PhysicalActivitiesActivity activity);
}
