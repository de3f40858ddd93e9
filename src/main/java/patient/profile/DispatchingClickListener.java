package patient.profile;

import android.view.View;

import app.consent.ui3.PatientDashboardWidgetsAdapter;
import co.torravel.mivemex.patient.view.PatientActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import patients.list.RetryAdapter;

/**
 * Click listener that runs the action selected by its id on the given target.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the action. 0 presses back on a PatientActivity, 1 runs the food diary callback and
     * 2 retries. Any other id invokes v as a Function0.
     */
    public final int id;
    public final Object v;

    public DispatchingClickListener(Object v, int id) {
        this.id = id;
        this.v = v;
    }

    /**
     * v must have the type its id expects, or the cast throws ClassCastException.
     */
    @Override public final void onClick(View v) {
        switch (id) {
            case 0: {
                ((PatientActivity) this.v).onBackPressed();
                break;
            }

            case 1: {
                final PatientDashboardWidgetsAdapter patientRecyclerAdapter = (PatientDashboardWidgetsAdapter) this.v;
                Intrinsics.checkNotNullParameter(patientRecyclerAdapter, "this$0");
                patientRecyclerAdapter.privaVexCallbacks.run();
                break;
            }

            case 2: {
                RetryAdapter retryAdapter = (RetryAdapter) this.v;
                Intrinsics.checkNotNullParameter(retryAdapter, "this$0");
                retryAdapter.onRetry.retry();
            } break;

            default: {
                ((Function0) this.v).invoke();
            } break;
        }
    }
}
