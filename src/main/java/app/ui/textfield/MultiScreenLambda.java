/*
 * Calls one of three composables, IconButton, TopBar or MeasurementContent, depending on which
 * constructor built the object. Each constructor fixes kind and packs its own arguments into the
 * shared fields primary, callback and secondary, so one field holds a different type for each
 * kind. invoke casts them back and forwards them with the composer. The kind and the casts stay in
 * step because each constructor sets kind itself. In every branch, bit 0 of changed is forced on
 * before updateChangedFlags, and defaults is forwarded unchanged.
 */
package app.ui.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import auth.ui.state.SignUpPatientUiState;
import ui.state2.FloatStateHolder;
import app.filter.sheet.TopBarKt;
import app.form.MeasurementFormKt;

public final class MultiScreenLambda implements Function2 {

    // Selects which captured lambda body runs.
    public final int kind;
    /**
     * Holds the head icon for kind 0, the FloatStateHolder state for kind 1 and the body
     * measurements UI state for kind 2.
     */
    public final Object primary;
    /**
     * Holds onClick for kind 0, onNavigationUp for kind 1 and onFormIntent for kind 2. It is typed
     * as kotlin.Function so that both Function0 and Function1 fit.
     */
    public final Function callback;
    /**
     * Holds the MutableInteractionSource for kind 0, filterRowContent for kind 1 and topNavState
     * for kind 2.
     */
    public final Object secondary;
    public final Modifier modifier;
    /**
     * flag takes a different position in each target: fourth for IconButton and
     * MeasurementContent, first for TopBar.
     */
    public final boolean flag;
    public final int changed;
    public final int defaults;

    /**
     * Kind 1 constructor. The state goes into primary and the Function1 into secondary, so the
     * invoke branch must cast them in that arrangement.
     */
    public MultiScreenLambda(boolean flag, Function0 onNavigationUp, FloatStateHolder state, Function1 filterRowContent, Modifier modifier, int changed, int defaults) {
        this.kind = 1;
        this.callback = onNavigationUp;
        this.primary = state;
        this.secondary = filterRowContent;
        this.modifier = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    public MultiScreenLambda(SignUpPatientUiState.BodyMeasurementsUiState uiState, Function1 onFormIntent, Modifier modifier, boolean flag, FloatStateHolder topNavState, int changed, int defaults) {
        this.kind = 2;
        this.primary = uiState;
        this.callback = onFormIntent;
        this.modifier = modifier;
        this.flag = flag;
        this.secondary = topNavState;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 0 constructor. headIcon is the only one of its references that invoke later
     * null-checks.
     */
    public MultiScreenLambda(HeadIconUserInput headIcon, Modifier modifier, Function0 onClick, boolean flag, androidx.compose.foundation.interaction.MutableInteractionSource colorProducer, int changed, int defaults) {
        this.kind = 0;
        this.primary = headIcon;
        this.modifier = modifier;
        this.callback = onClick;
        this.flag = flag;
        this.secondary = colorProducer;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changed = this.changed;
        Object secondary = this.secondary;
        Function callback = this.callback;
        Object primary = this.primary;
        // Any kind other than 0 or 1 falls to the MeasurementContent branch; the constructors only
        // ever set 0, 1 or 2.
        switch (kind) {
            case 0:
                HeadIconUserInput headIcon = (HeadIconUserInput) primary;
                Function0 onClick = (Function0) callback;
                androidx.compose.foundation.interaction.MutableInteractionSource colorProducer = (androidx.compose.foundation.interaction.MutableInteractionSource) secondary;
                Composer iconComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // onClick, the interaction source and modifier are not checked and may reach
                // IconButton as null.
                Intrinsics.checkNotNullParameter(headIcon, "$headIcon");
                int iconChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int iconDefaults = this.defaults;
                // Here modifier comes before onClick, the order of IconButton's parameters rather
                // than the field order.
                TextFieldKt.IconButton(headIcon, this.modifier, onClick, this.flag, colorProducer, iconComposer, iconChanged, iconDefaults);
                return Unit.INSTANCE;
            case 1:
                Function0 onNavigationUp = (Function0) callback;
                FloatStateHolder state = (FloatStateHolder) primary;
                Function1 filterRowContent = (Function1) secondary;
                Composer topBarComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Intrinsics.checkNotNullParameter(onNavigationUp, "$onNavigationUp");
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(filterRowContent, "$filterRowContent");
                int topBarChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int topBarDefaults = this.defaults;
                // TopBar takes flag first and modifier last, unlike the other two targets.
                TopBarKt.TopBar(this.flag, onNavigationUp, state, filterRowContent, this.modifier, topBarComposer, topBarChanged, topBarDefaults);
                return Unit.INSTANCE;
            default:
                SignUpPatientUiState.BodyMeasurementsUiState uiState = (SignUpPatientUiState.BodyMeasurementsUiState) primary;
                Function1 onFormIntent = (Function1) callback;
                FloatStateHolder topNavState = (FloatStateHolder) secondary;
                Composer formComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // All three captured references are checked in this branch, but modifier is not.
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Intrinsics.checkNotNullParameter(onFormIntent, "$onFormIntent");
                Intrinsics.checkNotNullParameter(topNavState, "$topNavState");
                // For example, changed 16 becomes 17; the same rule applies in all three branches.
                int formChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int formDefaults = this.defaults;
                MeasurementFormKt.MeasurementContent(uiState, onFormIntent, this.modifier, this.flag, topNavState, formComposer, formChanged, formDefaults);
                return Unit.INSTANCE;
        }
    }
}
