package app.dashboard.observe;

import androidx.lifecycle.Observer;

import app.shared.BaseActivity;
import appointments.ui.AppointmentsFragment;

import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;


/**
 * Observer shared by two owners, selected by kind. 0 handles errors for the professional
 * dashboard, and any other kind sets the appointments header. Kind 1 (unit changes for the chart)
 * stands in ResultObserverMergedCopies.
 */
public final class ResultObserver implements Observer {
    public final int kind;
    public final Object owner;

    public ResultObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    BaseActivity activity = (ProfessionalDashboardActivity) owner;
                    Throwable error = (Throwable) o;
                    int initialState = ProfessionalDashboardActivity.INITIAL_STATE;
                    // A null error is ignored.
                    if (error != null) {
                        activity.handleError(error);
                    } else {
                        activity.getClass();
                    }
                    return;
                }
            default:
                {
                    AppointmentsFragment fragment = (AppointmentsFragment) owner;
                    Integer integer = (Integer) o;
                    int initialType = AppointmentsFragment.INITIAL_TYPE;
                    fragment.getClass();
                    // A null Integer throws NullPointerException here. 1 selects one title, and
                    // every other value selects the other.
                    if (integer.intValue() == 1) {
                        fragment.headerTitle.postValue(fragment.getString(2132018432));
                    } else {
                        fragment.headerTitle.postValue(fragment.getString(2132018430));
                    }
                    return;
                }
        }
    }
}
