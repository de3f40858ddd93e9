/*
 * Injects PhysicalActivityRecordActivity once, when its context first becomes available. The guard
 * is the injected flag on BaseRecordActivity, which also registers this listener. The flag is set
 * before inject, so later callbacks return at once. The cast fails with ClassCastException for any
 * other subclass.
 */
package physicalactivity.observer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import co.torravel.mivemex.physicalactivity.ui.PhysicalActivityRecordActivity;

public final class RecordInjectionListener implements OnContextAvailableListener {
    public final BaseRecordActivity activity;

    public RecordInjectionListener(BaseRecordActivity baseRecordActivity) {
        this.activity = baseRecordActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((RecordActivityInjector)this.activity.generatedComponent()).inject((PhysicalActivityRecordActivity)this.activity);
        }
    }
}
