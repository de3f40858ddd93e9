/*
 * Packages the arguments of one of three composable calls so that the call can be run again later
 * with a Composer. Each constructor fills the shared fields and fixes $r8$classId at 0, 1 or 2.
 * invoke then switches on that id, casts f$0 and f$2 back to the types that constructor stored,
 * and forwards every field plus the Composer. The changed flags go through updateChangedFlags with
 * their lowest bit set, while $$changed1 is passed on as stored.
 */
package app.nutrition.ui;

import androidx.compose.ui.Modifier;

import app.galrotra.AddOrEditPrivaVexBelteDorUiState;

import app.pullrefresh.PullToRefreshKt;

import app.ui.content.SubscriptionScreen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ji.Function3;

import kotlin.jvm.internal.Intrinsics;

import P.PullRefreshState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public final /* synthetic */ class ComposeActionLambda implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$changed1;
    /**
     * The first call argument, whose type depends on the id: an AvailableMeasurement for 0, a
     * String for 1, a PullRefreshState for 2.
     */
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Function0 f$1;
    /**
     * Holds a MutableInteractionSource for ids 0 and 1, or the Function3 content lambda for id 2;
     * invoke casts it by id.
     */
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Modifier f$4;
    public final /* synthetic */ boolean f$5;
    /**
     * Set only by the constructors, to 0, 1 or 2.
     */
    public final /* synthetic */ int $r8$classId;

    /**
     * Variant 0 calls MeasurementOption. f$0 is an AvailableMeasurement and f$2 the MutableInteractionSource value.
     */
    public /* synthetic */ ComposeActionLambda(boolean z, AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement availableMeasurement, Function0 function0, Modifier modifier, MutableInteractionSource colorProducer, int i, int i2) {
        this.$r8$classId = 0;
        this.f$5 = z;
        this.f$0 = availableMeasurement;
        this.f$1 = function0;
        this.f$4 = modifier;
        this.f$2 = colorProducer;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    /**
     * Variant 1 calls SubscriptionScreen.ActionButton, with the String text in f$0.
     */
    public /* synthetic */ ComposeActionLambda(String str, Modifier modifier, boolean z, Function0 function0, MutableInteractionSource colorProducer, int i, int i2) {
        this.$r8$classId = 1;
        this.f$0 = str;
        this.f$4 = modifier;
        this.f$5 = z;
        this.f$1 = function0;
        this.f$2 = colorProducer;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    /**
     * Variant 2 calls pullToRefresh, with the PullRefreshState in f$0 and the Function3 content in
     * f$2.
     */
    public /* synthetic */ ComposeActionLambda(Modifier modifier, PullRefreshState pullRefreshState, boolean z, Function0 function0, Function3 function3, int i, int i2) {
        this.$r8$classId = 2;
        this.f$4 = modifier;
        this.f$0 = pullRefreshState;
        this.f$5 = z;
        this.f$1 = function0;
        this.f$2 = function3;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                Intrinsics.checkNotNullParameter(this.f$1, "$onClick");
                // The lowest bit is set before the flags are updated, so a stored $$changed of 6
                // is passed as 6 | 1 = 7. $$changed1 goes through unchanged.
                ChallengeManagerImpl.MeasurementOption(this.f$5, (AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement) this.f$0, this.f$1, this.f$4, (MutableInteractionSource) this.f$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                Intrinsics.checkNotNullParameter((String) this.f$0, "$text");
                SubscriptionScreen.ActionButton((String) this.f$0, this.f$4, this.f$5, this.f$1, (MutableInteractionSource) this.f$2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            // Any id other than 0 and 1 lands here, and only 2 is ever set by a constructor. Both
            // the refresh action and the content are null-checked before the call.
            default:
                Composer composer3 = (Composer) obj;
                Intrinsics.checkNotNullParameter(this.f$1, "$onRefresh");
                Intrinsics.checkNotNullParameter((Function3) this.f$2, "$content");
                PullToRefreshKt.pullToRefresh(this.f$4, (PullRefreshState) this.f$0, this.f$5, this.f$1, (Function3) this.f$2, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
        }
    }
}
