package patient.profile;

import android.view.View;

import app.consent.ui3.PatientDashboardWidgetsAdapter;
import kotlin.jvm.internal.Intrinsics;
import patients.list.RetryAdapter;

/**
 * Click listener that runs the action selected by its id on the given target.
 *
 * The branches that R8 had merged into DispatchingClickListener beside the patient screen's toolbar
 * back (id 0), moved here unchanged: nothing in the build creates DispatchingClickListener for them
 * (their screens are out of the build); each goes back when its builder joins. Not in the build.
 */
final class DispatchingClickListenerMergedCopies implements View.OnClickListener {
    /**
     * Selects the action: 1 runs the food diary callback and 2 retries.
     */
    public final int id;
    public final Object v;

    DispatchingClickListenerMergedCopies(Object v, int id) {
        this.id = id;
        this.v = v;
    }

    /**
     * v must have the type its id expects, or the cast throws ClassCastException.
     */
    @Override public final void onClick(View v) {
        switch (id) {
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

        }
    }
}
