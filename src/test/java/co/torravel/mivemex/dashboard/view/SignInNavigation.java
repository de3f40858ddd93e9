/*
 * Passes one sign-up navigation event to SignUpDestinationHandler along with the given context, an
 * empty URI callback, two newly built result launchers and the no-op navigation handler, so a test
 * can drive the handler's choice of screen or intent without a composition around it.
 */
package co.torravel.mivemex.dashboard.view;

import android.content.Context;
import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.SnapshotStateKt;
import app.navigation.NoOpNavActionHandler;
import app.navigation.events2.SignUpDestination;
import signup.navigation.SignUpDestinationHandlerKt;

/** Hands a sign-in navigation event to the sign-in screen's handler, with launchers that nothing here calls. */
final class SignInNavigation {
    private SignInNavigation() {
    }

    static void handle(SignUpDestination event, Context context) {
        // Each launcher gets its own holder and a snapshot state holding its contract under
        // structural equality: the first is for IntentSender results, the second for plain
        // activity results.
        SignUpDestinationHandlerKt.SignUpDestinationHandler(event, uri -> { },
                new ManagedActivityResultLauncher<>(new ActivityResultLauncherHolder<>(),
                        SnapshotStateKt.mutableStateOf(new ActivityResultContracts.StartIntentSenderForResult(),
                                SnapshotStateKt.structuralEqualityPolicy())),
                context,
                new ManagedActivityResultLauncher<>(new ActivityResultLauncherHolder<>(),
                        SnapshotStateKt.mutableStateOf(new ActivityResultContracts.StartActivityForResult(),
                                SnapshotStateKt.structuralEqualityPolicy())),
                NoOpNavActionHandler.INSTANCE);
    }
}
