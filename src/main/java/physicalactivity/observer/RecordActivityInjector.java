/*
 * Injection entry point the generated component is cast to when filling
 * PhysicalActivityRecordActivity.
 */
package physicalactivity.observer;

import co.torravel.mivemex.physicalactivity.ui.PhysicalActivityRecordActivity;

public interface RecordActivityInjector {
    void inject(PhysicalActivityRecordActivity physicalActivityRecordActivity);
}
