/*
 * Zero-argument callback that stores one fixed enum value into a captured MutableState. Kind 0
 * stores the ENERGY_UNIT preference dialog type, and any other kind stores the EXPERTISES filter
 * type.
 */
package app.consent.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import sydafen.SydaFenFilterType;

public final class DialogStateResetLambda implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final MutableState dialogState;

    public DialogStateResetLambda(MutableState dialogState, int kind) {
        this.kind = kind;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState dialogState = this.dialogState;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialogState, "$openPreferenceDialog$delegate");
                dialogState.setValue(PreferenceDialogType.ENERGY_UNIT);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so kinds 1 and 7 behave the same.
            default:
                Intrinsics.checkNotNullParameter(dialogState, "$currentFilterDialog$delegate");
                dialogState.setValue(SydaFenFilterType.EXPERTISES);
                return Unit.INSTANCE;
        }
    }
}
