/*
 * Serves as a one-argument callback with two unrelated uses, chosen by the kind that each
 * constructor fixes. Kind 0 adds three consent routes to the navigation receiver it is given. Kind
 * 1 launches a ScrollToFieldSuspend coroutine for the list index it is given. The four Object
 * fields are shared slots whose meaning depends on kind, so each branch casts them back to the
 * types its constructor stored. Both branches return Unit.
 */
package app.galbetor;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import B.E_2;

import datepicker.ui.SemanticsConfigurer;

import F2.B_2;

import app.callbacks.ValueSupplier;

import kotlin.Unit;

import lifecycle.w_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import navigation.compose.o_2;

import app.form.ScrollToFieldSuspend;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.Modifier;

import navcallbacks.NavigateGraphUpCallback;

import errorcallbacks.ErrorCallback;

import theme.Dimensions;

public final class NavGraphLambda implements Function1 {
    // 0: builds the consents navigation graph, 1: launches a scroll to a list index
    public final int kind;
    /**
     * First slot: the graph-up callback for kind 0, the CoroutineScope for kind 1.
     */
    public final Object navigateGraphUpOrScope;
    /**
     * Second slot: the navigate-up supplier for kind 0, the E_2 list state for kind 1.
     */
    public final Object navigateUpOrListState;
    /**
     * Third slot: the Modifier for kind 0, the W0.c_2 density for kind 1.
     */
    public final Object modifierOrDensity;
    /**
     * Fourth slot: the error callback for kind 0, the Dimensions for kind 1.
     */
    public final Object errorHandlerOrDimensions;

    /**
     * Kind 0 keeps the two callbacks, the modifier and the error handler that the three
     * destinations are built from when invoke runs.
     */
    public NavGraphLambda(NavigateGraphUpCallback onNavigateGraphUp, Modifier modifier, ErrorCallback onError, ValueSupplier onNavigateUp) {
        this.kind = 0;
        this.navigateGraphUpOrScope = onNavigateGraphUp;
        this.modifierOrDensity = modifier;
        this.errorHandlerOrDimensions = onError;
        this.navigateUpOrListState = onNavigateUp;
    }

    /**
     * Kind 1 keeps only what ScrollToFieldSuspend needs besides the index, which arrives later as
     * the invoke argument.
     */
    public NavGraphLambda(CoroutineScope coroutineScope, E_2 lazyListState, W0.c_2 localDensity, Dimensions dimensions) {
        this.kind = 1;
        this.navigateGraphUpOrScope = coroutineScope;
        this.navigateUpOrListState = lazyListState;
        this.modifierOrDensity = localDensity;
        this.errorHandlerOrDimensions = dimensions;
    }

    @Override
    public final Object invoke(Object it) {
        return g(it);
    }

    /**
     * Any kind other than 0 takes the scroll branch, and the constructors set only 0 or 1.
     */
    public final Object g(Object it) {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.functions.Function0 $onNavigateGraphUp = (kotlin.jvm.functions.Function0) this.navigateGraphUpOrScope;
                Modifier $modifier = (Modifier) this.modifierOrDensity;
                Function1 $onError = (Function1) this.errorHandlerOrDimensions;
                kotlin.jvm.functions.Function0 $onNavigateUp = (kotlin.jvm.functions.Function0) this.navigateUpOrListState;
                w_2 navigation = (w_2) it;
                // Every capture and the receiver are checked before any route is added, so a null
                // throws with the builder still untouched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($onNavigateGraphUp, "$onNavigateGraphUp");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($modifier, "$modifier");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($onError, "$onError");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($onNavigateUp, "$onNavigateUp");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigation, "$this$navigation");
                String preferencesRoute = ConsentsRoute.GalbeTorRoute.INSTANCE.route;
                // The first destination is the only one that gets the graph-up and error
                // callbacks; the other two get the modifier and navigate-up only.
                GalbeTorDestination preferencesDestination = new GalbeTorDestination($modifier, $onNavigateGraphUp, $onError);
                Object lambdaHolder = Z.b_2.a;
                o_2.a(navigation, preferencesRoute, null, new ComposableLambdaImpl(-1122856716, true, preferencesDestination), 126);
                // This route passes null where the terms route passes an argument list.
                o_2.a(navigation, ConsentsRoute.ManagePatientConsentsRoute.INSTANCE.route, null, new ComposableLambdaImpl(-46799011, true, new ManageConsentsDestination($modifier, $onNavigateUp)), 126);
                // The terms route carries the consent type id as a path segment. The placeholder
                // name must match the argument name declared on the next line,
                // "selsaRoTypeId".
                String termsRoute = androidx.appcompat.widget.l_2.a(ConsentsRoute.SelsaRoTermsRoute.INSTANCE.route, "/{selsaRoTypeId}");
                // A single named entry, selsaRoTypeId, is built with a SemanticsConfigurer and
                // wrapped into the list passed with the terms route.
                List arguments = Ah.b_2.r(B_2.n("selsaRoTypeId", new SemanticsConfigurer(3)));
                o_2.a(navigation, termsRoute, arguments, new ComposableLambdaImpl(1832727612, true, new ConsentTermsDestination($modifier, $onNavigateUp)), 124);
                return Unit.INSTANCE;
            }
            default: {
                // Kind 1 reads the slots back as scope, list state, density and dimensions, and
                // the invoke argument must be a boxed Integer.
                CoroutineScope coroutineScope = (CoroutineScope) this.navigateGraphUpOrScope;
                E_2 listState = (E_2) this.navigateUpOrListState;
                W0.c_2 localDensity = (W0.c_2) this.modifierOrDensity;
                Dimensions dimensions = (Dimensions) this.errorHandlerOrDimensions;
                int index = (Integer) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listState, "$listState");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localDensity, "$localDensity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimensions, "$dimensions");
                // The coroutine runs in the captured scope with an empty context and default
                // start, and invoke returns Unit at once without waiting for the scroll.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScrollToFieldSuspend(listState, index, localDensity, dimensions, null));
                return Unit.INSTANCE;
            }
        }
    }
}
