/*
 * One Function2 class serves two composable calls chosen by lambdaId. Id 0 calls
 * MivemexActivity.handleInAppUpdate and any other id calls SignUpScreensKt.SignUpPartnerScreen,
 * each with the composer it receives. The four Object fields carry whatever arguments the chosen
 * call needs, so their names fit only the first case. Before each call the stored changed flags
 * get their lowest bit set and pass through updateChangedFlags, while $$default passes through as
 * stored.
 */
package app.di;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.ui.Modifier;

import app.inappupdate2.InAppUpdateUiState;

import auth.ui.state.SignUpPartnerUiState;

import co.torravel.mivemex.MivemexActivity;

import app.form.SignUpScreensKt;

public final class MivemexActivityLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ int $$default;
    public final /* synthetic */ Object $inAppUpdateUiState;
    public final /* synthetic */ Object $scope;
    public final /* synthetic */ Object $snackbarHostState;
    public final /* synthetic */ Object $tmp0_rcvr;
    public final /* synthetic */ int lambdaId;
    public final /* synthetic */ int $$changed;

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        switch (this.lambdaId) {
            case 0:
                ((Integer) changedValue).intValue();
                MivemexActivity mivemexActivity = (MivemexActivity) this.$tmp0_rcvr;
                int stable = MivemexActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mivemexActivity, "$tmp0_rcvr");
                // For this id, $tmp0_rcvr must be the activity, and the other three fields must be
                // the snackbar host state, the update UI state and a coroutine scope, or a cast
                // throws.
                mivemexActivity.handleInAppUpdate((SnackbarHostState) this.$snackbarHostState, (InAppUpdateUiState) this.$inAppUpdateUiState, (kotlinx.coroutines.CoroutineScope) this.$scope, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$$changed), this.$$default);
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) changedValue).intValue();
                // Here the same fields are reused: $tmp0_rcvr holds the SignUpPartnerUiState,
                // $snackbarHostState the Modifier, $inAppUpdateUiState a Function0 and $scope a
                // Function1.
                SignUpScreensKt.SignUpPartnerScreen((SignUpPartnerUiState) this.$tmp0_rcvr, (Modifier) this.$snackbarHostState, (kotlin.jvm.functions.Function0) this.$inAppUpdateUiState, (kotlin.jvm.functions.Function1) this.$scope, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$$changed), this.$$default);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Arguments map directly onto fields in this order; lambdaId 0 selects the activity call and
     * any other value selects the sign-up screen.
     */
    public MivemexActivityLambda(Object receiver, Object snackbarHostState, Object inAppUpdateUiState, Object scope, int changed, int defaults, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$tmp0_rcvr = receiver;
        this.$snackbarHostState = snackbarHostState;
        this.$inAppUpdateUiState = inAppUpdateUiState;
        this.$scope = scope;
        this.$$changed = changed;
        this.$$default = defaults;
    }
}
