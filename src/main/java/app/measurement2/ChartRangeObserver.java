package app.measurement2;

import androidx.lifecycle.Observer;

import appointments.ui.AppointmentsFragment;

import tasks.ActionTask;

/**
 * Observer shared by several owners, selected by kind. Kind 1 hands each page of the
 * appointments page's paging data to its adapter through the fragment's handler, as a runnable
 * that the fragment drops when its view goes.
 */
public final class ChartRangeObserver implements Observer {
    public final int kind;
    public final Object target;

    public ChartRangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 1: {
                AppointmentsFragment fragment = (AppointmentsFragment) target;
                ActionTask task = new ActionTask(3, fragment, o);
                fragment.refreshRunnable = task;
                fragment.handler.post(task);
                return;
            }
        }
    }
}
