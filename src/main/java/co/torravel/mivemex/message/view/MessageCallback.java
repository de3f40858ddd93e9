package co.torravel.mivemex.message.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import app.patient.BaseViewModelActivity;
import co.torravel.mivemex.MivemexActivity;
import app.util.event.EventObserver;

/**
 * Callback of the log-out event that BaseViewModelActivity observes (index 2). The other callbacks
 * that R8 had merged into this class stand unchanged in MessageCallbackMergedCopies.
 */
public final class MessageCallback implements EventObserver.EventCallback<Bundle> {
    public final Object value;
    public final Object value$1;
    public final int index;

    public MessageCallback(int index, Object value, Object value$1) {
        this.index = index;
        this.value = value;
        this.value$1 = value$1;
    }

    @Override
    public final void onEvent(Bundle object) {
        BaseViewModelActivity activity = (BaseViewModelActivity) this.value;
        LiveData eventLogout = (LiveData) this.value$1;
        Bundle bundle = object;
        // An activity that is already finishing neither starts MivemexActivity nor drops its
        // observers.
        if (!activity.isFinishing()) {
            Intent intent = new Intent(activity, MivemexActivity.class);
            // New task, clearing the current one
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.finish();
            // Removes every observer of eventLogout bound to this activity. Observers of other owners
            // keep receiving eventLogout.
            eventLogout.removeObservers(activity);
        }
    }
}
