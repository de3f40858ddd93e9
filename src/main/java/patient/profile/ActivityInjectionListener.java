/*
 * Performs one-time dependency injection of a patient activity as soon as its context becomes
 * available, casting the activity's generated component to PatientActivityInjector.
 */
package patient.profile;

import android.content.Context;

import co.torravel.mivemex.patient.view.PatientActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjectionListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so repeated context callbacks never inject twice.
        if (!activity.injected) {
            activity.injected = true;
            ((PatientActivityInjector) activity.generatedComponent()).injectPatientActivity((PatientActivity) activity);
        }
    }
}
