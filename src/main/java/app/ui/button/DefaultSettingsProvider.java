/*
 * Returns a default value chosen by classId. Most ids return Unit, and id 1 returns the float 0.
 * Ids 8 and 11 return a new Boolean state that starts false, and id 9 returns
 * DateTimeUtils.create(1). Any other id returns a new state that holds a TextFieldValue.
 */
package app.ui.button;

import state.CallbackFlowKt;

import app.database.DateTimeUtils;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;

import app.actionmenu.PageComposablesKt;

import app.snackbar.SnackbarComposables;

import kotlin.jvm.functions.Function0;

public final class DefaultSettingsProvider implements Function0 {
    public final int classId;

    public DefaultSettingsProvider(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The equality policy is fetched on every call, but only the three branches that create a
        // state pass it on.
        SnapshotMutationPolicy emptyMarker = SnapshotStateKt.structuralEqualityPolicy();
        switch (this.classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Float.valueOf(0.0f);
            case 2:
                return Unit.INSTANCE;
            case 3:
                float underlineHeight = PageComposablesKt.underlineHeight;
                return Unit.INSTANCE;
            case 4:
                CompositionLocal localSnackbarHost = SnackbarComposables.localSnackbarHost;
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                // Each call creates a separate state object, so a caller that needs one shared
                // state must keep the first result.
                return CallbackFlowKt.mutableStateOf(Boolean.FALSE, emptyMarker);
            case 9:
                return DateTimeUtils.create(1);
            case 10:
                return Unit.INSTANCE;
            case 11:
                return CallbackFlowKt.mutableStateOf(Boolean.FALSE, emptyMarker);
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            // Ids 14 and above, and every negative id, reach this branch.
            default:
                return CallbackFlowKt.mutableStateOf(new TextFieldValue(null, 0L, 7), emptyMarker);
        }
    }
}
