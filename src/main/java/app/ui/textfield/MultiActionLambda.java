package app.ui.textfield;

import N.K1_2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.focus.E_2;
import app.device.manager.CreateDeviceForAccountCoroutine;
import app.device.manager.DeviceManager;
import app.device.manager.SameDeviceMapper;
import app.account.UserAccount;
import device.DeviceRegistration;
import app.multichoice.ConfigLambda;
import app.navigation.NavAction;
import app.navigation.NavControllerActionHandler;
import app.database.dao.UiEventHandler;

/**
 * One Function1 that runs one of four unrelated bodies, picked by kind. The types that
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
     * Kinds 0 and 1 are matched exactly. Kind 2 is the navigation body, and every other value runs
     * the sheet body.
     */
    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object secondCapture = this.secondCapture;
        Object firstCapture = this.firstCapture;
        switch (kind) {
            case 0:
                e0.d_2 autofill = (e0.d_2) firstCapture;
                e0.k_2 autofillNode = (e0.k_2) secondCapture;
                E_2 focusState = (E_2) arg;
                Intrinsics.checkNotNullParameter(autofillNode, "$autofillNode");
                Intrinsics.checkNotNullParameter(focusState, "focusState");
                // When autofill is null, focus changes are ignored and nothing is called.
                if (autofill != null) {
                    if (focusState.c()) {
                        autofill.b(autofillNode);
                    } else {
                        autofill.a(autofillNode);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                final DeviceManager deviceManager = (DeviceManager) firstCapture;
                final String registrationToken = (String) secondCapture;
                final UserAccount userAccount = (UserAccount) arg;
                Intrinsics.checkNotNullParameter(deviceManager, "this$0");
                Intrinsics.checkNotNullParameter(registrationToken, "$registrationToken");
                Intrinsics.checkNotNullParameter(userAccount, "account");
                // The registration pairs the captured token with the profile code of the account
                // passed in, so each account yields its own registration.
                final DeviceRegistration deviceRegistration = new DeviceRegistration(registrationToken, userAccount.profile.code);
                final CreateDeviceForAccountCoroutine createDeviceForAccountCoroutine =
                    new CreateDeviceForAccountCoroutine(deviceManager, deviceRegistration, null);
                // The result pairs the creation coroutine with a SameDeviceMapper built from the
                // same account, manager and registration.
                return new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(Ci.l_2.a(ai.h.m,
                    createDeviceForAccountCoroutine
                ), new SameDeviceMapper<>(userAccount, deviceManager, deviceRegistration));
            case 2:
                NavAction navAction = (NavAction) firstCapture;
                final NavControllerActionHandler navControllerActionHandler = (NavControllerActionHandler) secondCapture;
                androidx.navigation.o_2 navOptions = (androidx.navigation.o_2) arg;
                Intrinsics.checkNotNullParameter(navAction, "$action");
                Intrinsics.checkNotNullParameter(navControllerActionHandler, "this$0");
                Intrinsics.checkNotNullParameter(navOptions, "$this$navigate");
                if (navAction.restoreState) {
                    int destinationId = navControllerActionHandler.navController.l().t;
                    ConfigLambda configLambda = new ConfigLambda(6);
                    // f is reset to false before the builder runs. If the builder leaves its flag
                    // unset, that reset value is what ends up in f.
                    navOptions.d = destinationId;
                    navOptions.f = false;
                    lifecycle.D_2 popUpToBuilder = new lifecycle.D_2();
                    configLambda.invoke(popUpToBuilder);
                    navOptions.f = popUpToBuilder.a;
                    navOptions.g = popUpToBuilder.b;
                } else {
                    String extra = navAction.extra;
                    if (extra != null) {
                        UiEventHandler uiEventHandler = new UiEventHandler(navAction, 6);
                        // The double negation cancels out, so this throws when StringsKt.isBlank returns
                        // true for the route.
                        if (!!kotlin.text.StringsKt.isBlank(extra)) {
                            throw new IllegalArgumentException("Cannot pop up to an empty route".toString());
                        }
                        navOptions.e = extra;
                        // d is set to -1 so the route in e is used instead of any destination id
                        // set earlier.
                        navOptions.d = -1;
                        navOptions.f = false;
                        lifecycle.D_2 routePopUpBuilder = new lifecycle.D_2();
                        uiEventHandler.invoke(routePopUpBuilder);
                        navOptions.f = routePopUpBuilder.a;
                        navOptions.g = routePopUpBuilder.b;
                    }
                }
                return Unit.INSTANCE;
            default:
                // The Throwable argument is never read. The dialog is cleared only while
                // sheetState.c() is false.
                K1_2 sheetState = (K1_2) firstCapture;
                MutableState mutableState = (MutableState) secondCapture;
                Throwable error = (Throwable) arg;
                Intrinsics.checkNotNullParameter(sheetState, "$sheetState");
                Intrinsics.checkNotNullParameter(mutableState, "$currentFilterDialog$delegate");
                if (!sheetState.c()) {
                    mutableState.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
