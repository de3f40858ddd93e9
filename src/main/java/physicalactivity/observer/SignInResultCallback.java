/*
 * Drives Google sign-in for the physical activities screen in two roles. As an event callback it
 * takes sign-in options. On Android 10 and later it launches the sign-in intent only while
 * activity recognition is granted; otherwise it either posts a true event that asks for the
 * explanation dialog, or requests the permission directly. Below Android 10 it launches sign-in at
 * once. As an activity result callback it tells the physical activity view model that sign-in
 * succeeded.
 */
package physicalactivity.observer;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.event.Event;
import app.util.event.EventObserver;

import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import kotlin.jvm.internal.Intrinsics;

public final class SignInResultCallback implements ActivityResultCallback, EventObserver.EventCallback {
    public final PhysicalActivitiesActivity activity;

    public SignInResultCallback(PhysicalActivitiesActivity activitiesActivity) {
        this.activity = activitiesActivity;
    }

    @Override
    public final void onEvent(Object value) {
        // Throws ClassCastException if the event carries anything other than GoogleSignInOptions.
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions)value;
        int defaultRequestCode = PhysicalActivitiesActivity.DEFAULT_REQUEST_CODE;
        int permissionState;
        // ACTIVITY_RECOGNITION is a runtime permission only from API 29, so older devices skip the
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionState = ContextCompat.checkSelfPermission(this.activity, "android.permission.ACTIVITY_RECOGNITION");
            ActivityResultLauncher<Intent> launcher = this.activity.getActivityLauncher();
            GoogleSignInClient client;
            // 0 is PackageManager.PERMISSION_GRANTED, so sign-in starts only with the permission
            // already held.
            if (permissionState == 0) {
                client = GoogleSignIn.getClient(this.activity, googleSignInOptions);
                Intrinsics.checkNotNullExpressionValue(client, "getClient(...)");
                Intent signInIntent = client.getSignInIntent();
                Intrinsics.checkNotNullExpressionValue(signInIntent, "getSignInIntent(...)");
                launcher.launch(signInIntent);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.ACTIVITY_RECOGNITION")) {
                this.activity.getSyncViewModel().getSignInResultEvents().setValue(new Event<>(Boolean.TRUE));
            } else {
                // Reached on a first request, or after the user chose not to be asked again. In
                // that second case the system answers with a denial and shows no prompt.
                this.activity.getPermissionLauncher().launch("android.permission.ACTIVITY_RECOGNITION");
            }
        } else {
            // The same sign-in launch as the granted branch, with no permission step.
            ActivityResultLauncher<Intent> launcher = this.activity.getActivityLauncher();
            GoogleSignInClient client = GoogleSignIn.getClient(this.activity, googleSignInOptions);
            Intrinsics.checkNotNullExpressionValue(client, "getClient(...)");
            Intent signInIntent = client.getSignInIntent();
            Intrinsics.checkNotNullExpressionValue(signInIntent, "getSignInIntent(...)");
            launcher.launch(signInIntent);
        }
    }

    @Override
    public final void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult)value;
        int defaultRequestCode = PhysicalActivitiesActivity.DEFAULT_REQUEST_CODE;
        PhysicalActivitiesActivity activitiesActivity = this.activity;
        Intrinsics.checkNotNullParameter(activitiesActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // Only Activity.RESULT_OK counts as success. Any other result leaves the view model
        // untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activitiesActivity.getPhysicalActivityViewModel().onSignInSucceeded();
        }

    }
}
