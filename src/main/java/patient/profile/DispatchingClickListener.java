package patient.profile;

import android.view.View;

import co.torravel.mivemex.patient.view.PatientActivity;
import kotlin.jvm.functions.Function0;

/**
 * Click listener that runs the action selected by its id on the given target. Here it is the patient
 * screen's toolbar back (id 0); the other actions merged into this class (the dashboard widgets' food
 * diary callback, a list's retry) stand in DispatchingClickListenerMergedCopies until their builders
 * join the build.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the action. 0 presses back on a PatientActivity. Any other id invokes v as a Function0.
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

            default: {
                ((Function0) this.v).invoke();
            } break;
        }
    }
}
