/*
 * Runs member injection for the physical activities screen once, when its context first becomes
 * available. The injected flag it checks and sets is the one BasePhysicalActivityActivity
 * declares, and that class registers this listener in its constructor.
 */
package physicalactivity.observer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final BasePhysicalActivityActivity activity;

    public ActivityInjectionListener(BasePhysicalActivityActivity basePhysicalActivityActivity) {
        this.activity = basePhysicalActivityActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // The flag is set before inject, so a later callback skips injection. The cast to
            // PhysicalActivitiesActivity throws ClassCastException for any other subclass of the
            // base.
            this.activity.injected = true;
            ((PhysicalActivityInjector)this.activity.generatedComponent()).inject((PhysicalActivitiesActivity)this.activity);
        }
    }
}
