/*
 * Injects SearchPhysicalActivityActivity once, when its context first becomes available, guarded
 * by BaseSearchActivity's injected flag. The flag is set before the call, so a repeated callback
 * skips it. The cast throws ClassCastException if another BaseSearchActivity subclass registers
 * this listener.
 */
package physicalactivity.observer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import co.torravel.mivemex.physicalactivity.ui.SearchPhysicalActivityActivity;

public final class SearchInjectionListener implements OnContextAvailableListener {
    public final BaseSearchActivity activity;

    public SearchInjectionListener(BaseSearchActivity baseSearchActivity) {
        this.activity = baseSearchActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((SearchActivityInjector)this.activity.generatedComponent()).inject((SearchPhysicalActivityActivity)this.activity);
        }
    }
}
