/*
 * Dispatches on an integer kind to one of two lambda bodies, each taking two captured values and
 * one call argument as plain Objects and casting them to the types that case needs. Kind 0 passes
 * a focus change to an optional autofill object for one node. Kind 2 fills a navigation options
 * object with pop-up-to settings taken from a NavAction. Both return Unit.INSTANCE, and any other
 * kind, 1 included, throws IllegalArgumentException.
 */
package app.ui.textfield;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.focus.E_2;
import app.multichoice.ConfigLambda;
import app.navigation.NavAction;
import app.navigation.NavControllerActionHandler;
import app.database.dao.UiEventHandler;

/**
 * Out of the build. The R8-merged bodies of MultiActionLambda that nothing in the program builds
 * (no caller constructs MultiActionLambda with kind 0 or 2), moved here unchanged: kind 0, the
 * autofill focus listener, and kind 2, the navigation options builder.
 */
final class MultiActionLambdaMergedCopies {

    /**
     * Captures must come in the order the chosen case casts them, or a ClassCastException follows;
     * checkNotNullParameter throws on a null required capture or argument.
     */
    public final Object invoke(int kind, Object firstCapture, Object secondCapture, Object arg) {
        switch (kind) {
            case 0:
                e0.d_2 autofill = (e0.d_2) firstCapture;
                e0.k_2 autofillNode = (e0.k_2) secondCapture;
                E_2 focusState = (E_2) arg;
                Intrinsics.checkNotNullParameter(autofillNode, "$autofillNode");
                Intrinsics.checkNotNullParameter(focusState, "focusState");
                // A null autofill makes the call do nothing, though the node and focus state are
                // still checked for null first.
                if (autofill != null) {
                    if (focusState.c()) {
                        autofill.b(autofillNode);
                    } else {
                        autofill.a(autofillNode);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                NavAction navAction = (NavAction) firstCapture;
                final NavControllerActionHandler navControllerActionHandler = (NavControllerActionHandler) secondCapture;
                androidx.navigation.o_2 navOptions = (androidx.navigation.o_2) arg;
                Intrinsics.checkNotNullParameter(navAction, "$action");
                Intrinsics.checkNotNullParameter(navControllerActionHandler, "this$0");
                Intrinsics.checkNotNullParameter(navOptions, "$this$navigate");
                // With restoreState the pop-up target is an id read from the handler's
                // navController, and the flags that ConfigLambda(6) sets on a fresh builder are
                // copied into f and g.
                if (navAction.restoreState) {
                    int destinationId = navControllerActionHandler.navController.l().t;
                    ConfigLambda configLambda = new ConfigLambda(6);
                    navOptions.d = destinationId;
                    navOptions.f = false;
                    lifecycle.D_2 popUpToBuilder = new lifecycle.D_2();
                    configLambda.invoke(popUpToBuilder);
                    navOptions.f = popUpToBuilder.a;
                    navOptions.g = popUpToBuilder.b;
                } else {
                    // Without restoreState, a null extra leaves navOptions untouched; otherwise
                    // the route replaces the id target, which is set to -1.
                    String extra = navAction.extra;
                    if (extra != null) {
                        UiEventHandler uiEventHandler = new UiEventHandler(navAction, 6);
                        // The double negation cancels out, so this throws when StringsKt.isBlank returns
                        // true for the route.
                        if (!!kotlin.text.StringsKt.isBlank(extra)) {
                            throw new IllegalArgumentException("Cannot pop up to an empty route".toString());
                        }
                        navOptions.e = extra;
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
                throw new IllegalArgumentException();
        }
    }
}
