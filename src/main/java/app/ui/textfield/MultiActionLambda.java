package app.ui.textfield;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.device.manager.CreateDeviceForAccountCoroutine;
import app.device.manager.DeviceManager;
import app.device.manager.SameDeviceMapper;
import app.account.UserAccount;
import device.DeviceRegistration;

/**
 * One Function1 that runs one of two unrelated bodies, picked by kind (kinds 0 and 2, which nothing
 * in the program builds, are in MultiActionLambdaMergedCopies). The types that
 * firstCapture, secondCapture and the argument must have depend on kind, and a mismatch fails with
 * ClassCastException when the lambda is invoked.
 */
public final class MultiActionLambda implements Function1 {

    // Selects which captured lambda body runs.
    public final int kind;
    public final Object firstCapture;
    public final Object secondCapture;

    public MultiActionLambda(int kind, Object firstCapture, Object secondCapture) {
        this.kind = kind;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    /**
     * Kind 1 is the device registration body; every other value runs the sheet body.
     */
    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object secondCapture = this.secondCapture;
        Object firstCapture = this.firstCapture;
        switch (kind) {
            case 1:
                final DeviceManager deviceManager = (DeviceManager) firstCapture;
                final String registrationToken = (String) secondCapture;
                final UserAccount userAccount = (UserAccount) arg;
                Intrinsics.checkNotNullParameter(deviceManager, "this$0");
                Intrinsics.checkNotNullParameter(registrationToken, "$registrationToken");
                Intrinsics.checkNotNullParameter(userAccount, "account");
                // The registration pairs the captured token with the sign-in method code of the account
                // passed in, so each account yields its own registration.
                final DeviceRegistration deviceRegistration = new DeviceRegistration(registrationToken, userAccount.getSignInMethod().getCode());
                final CreateDeviceForAccountCoroutine createDeviceForAccountCoroutine =
                    new CreateDeviceForAccountCoroutine(deviceManager, deviceRegistration);
                // The result pairs the creation coroutine with a SameDeviceMapper built from the
                // same account, manager and registration.
                return new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(
                    createDeviceForAccountCoroutine.asSingle(),
                    new SameDeviceMapper(userAccount, deviceManager, deviceRegistration));
            default:
                // The Throwable argument is never read. The dialog is cleared only while the sheet
                // is not visible.
                SheetState sheetState = (SheetState) firstCapture;
                MutableState mutableState = (MutableState) secondCapture;
                Throwable error = (Throwable) arg;
                Intrinsics.checkNotNullParameter(sheetState, "$sheetState");
                Intrinsics.checkNotNullParameter(mutableState, "$currentFilterDialog$delegate");
                if (!sheetState.isVisible()) {
                    mutableState.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
