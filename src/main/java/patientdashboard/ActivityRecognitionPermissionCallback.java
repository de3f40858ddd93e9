/*
 * Links the fitness sign-in flow to the activity-recognition permission for
 * PatientDashboardWidgetsFragment. onEvent receives GoogleSignInOptions and either starts the
 * Google sign-in, posts Event(TRUE) to signInResultEvents, or launches the permission request
 * through the fragment's launcher. onActivityResult takes a Boolean grant result and either starts
 * sign-in on the fitness view model or posts an ActivityRecognitionNoGrantedException to its error
 * events.
 */
package patientdashboard;

import android.os.Build;

import activitycompat.ActivityCompat;
import androidx.activity.result.ActivityResultCallback;
import activityresult.ResultLauncher;
import co.torravel.mivemex.fitness.exceptions.ActivityRecognitionNoGrantedException;
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import androidx.core.content.ContextCompat;
import app.util.event.Event;
import app.util.event.EventObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityRecognitionPermissionCallback implements ActivityResultCallback, EventObserver.EventCallback {
    public final PatientDashboardWidgetsFragment fragment;

    public ActivityRecognitionPermissionCallback(PatientDashboardWidgetsFragment patientDashboardWidgetsFragment) {
        this.fragment = patientDashboardWidgetsFragment;
    }

    @Override
    public final void onEvent(Object obj) {
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) obj;
        PatientDashboardWidgetsFragment patientDashboardWidgetsFragment = this.fragment;
        // ACTIVITY_RECOGNITION is a runtime permission from API 29 on. Below that there is nothing
        // to check and sign-in starts directly.
        if (Build.VERSION.SDK_INT >= 29) {
            int marker = PatientDashboardWidgetsFragment.initMarker;
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is already
            // held, so sign-in can start with the options from the event.
            if (ContextCompat.checkSelfPermission(patientDashboardWidgetsFragment.requireContext(), "android.permission.ACTIVITY_RECOGNITION") == 0) {
                patientDashboardWidgetsFragment.launchGoogleSignIn(googleSignInOptions);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(patientDashboardWidgetsFragment.requireActivity(), "android.permission.ACTIVITY_RECOGNITION")) {
                // Reached when the system reports that a rationale should be shown first. No
                // request is made here; a TRUE event goes to signInResultEvents for its observers.
                patientDashboardWidgetsFragment.getFitnessViewModel().signInResultEvents.k(new Event<>(Boolean.TRUE));
            } else {
                // Neither granted nor needing a rationale, so the permission request is launched.
                // The launcher field must be set before this point, or the uninitialized-property
                // exception below is thrown.
                ResultLauncher<String> launcher = patientDashboardWidgetsFragment.activityRecognitionPermissionResult;
                if (launcher != null) {
                    launcher.launch("android.permission.ACTIVITY_RECOGNITION");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activityRecognitionPermissionResult");
                    // Never reached, since throwUninitializedPropertyAccessException always
                    // throws.
                    throw null;
                }
            }
        } else {
            int marker = PatientDashboardWidgetsFragment.initMarker;
            patientDashboardWidgetsFragment.launchGoogleSignIn(googleSignInOptions);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The Boolean is null-checked before it is unboxed in the if. True starts sign-in; false
        // reports the missing permission as an error event.
        Boolean isGranted = (Boolean) obj;
        int marker = PatientDashboardWidgetsFragment.initMarker;
        PatientDashboardWidgetsFragment patientDashboardWidgetsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(patientDashboardWidgetsFragment, "this$0");
        Intrinsics.checkNotNullParameter(isGranted, "isGranted");
        if (isGranted) {
            patientDashboardWidgetsFragment.getFitnessViewModel().signInWithGoogle();
        } else {
            // The exception is wrapped in an Event before it is posted, as the TRUE value is in
            // onEvent.
            patientDashboardWidgetsFragment.getFitnessViewModel().errorEvents.k(new Event<>(new ActivityRecognitionNoGrantedException()));
        }
    }
}
