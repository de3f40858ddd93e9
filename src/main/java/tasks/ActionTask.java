package tasks;

import appointments.ui.AppointmentsFragment;

import androidx.paging.PagingData;


/**
 * Kind selects the action; target and arg are cast to the types that kind expects. Kind 3, the
 * appointments page's deferred page submission, stands here; the other kinds stand in
 * ActionTaskMergedCopies.
 */
public final class ActionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ActionTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        boolean hasProgressMax = false;
        switch (this.kind) {
            case 3:
                AppointmentsFragment appointmentsFragment = (AppointmentsFragment) this.target;
                PagingData pageEventHolder = (PagingData) this.arg;
                int initialType = AppointmentsFragment.INITIAL_TYPE;
                // A null holder does nothing. Data is submitted only while the view lifecycle is
                // STARTED or later; otherwise the holder is dropped.
                if (pageEventHolder != null) {
                    if (appointmentsFragment.getViewLifecycleOwner().getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
                        appointmentsFragment.adapter.submitData(appointmentsFragment.getViewLifecycleOwner().getLifecycle(), pageEventHolder);
                        return;
                    }
                    return;
                }
                appointmentsFragment.getClass();
                return;
        }
    }
}
