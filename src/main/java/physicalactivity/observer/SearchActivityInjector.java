/*
 * Injection entry point the generated component is cast to when filling
 * SearchPhysicalActivityActivity.
 */
package physicalactivity.observer;

import co.torravel.mivemex.physicalactivity.ui.SearchPhysicalActivityActivity;

public interface SearchActivityInjector {
    void inject(SearchPhysicalActivityActivity searchPhysicalActivityActivity);
}
