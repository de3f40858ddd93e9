/*
 * A no-argument callback that resets one captured MutableState, with the new value chosen by id.
 * Ids 0 and 4 write false. Ids 1, 2, 3 and every other id write null. The null-writing branches
 * differ only in the name used in their null-check message.
 */
package app.ui.textfield;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissAction implements Function0 {

    /**
     * Chooses the reset value in invoke; ids outside 0 to 4 fall to the default branch, which
     * writes null.
     */
    public final int id;

    /**
     * For ids 0 and 4 this state holds a Boolean; for every other id it must accept null.
     */
    public final MutableState state;

    public DialogDismissAction(MutableState mutableState, int id) {
        this.id = id;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        MutableState mutableState = this.state;
        switch (id) {
            case 0:
                Intrinsics.checkNotNullParameter(mutableState, "$openTimePicker$delegate");
                // Writing false is the only effect; nothing else is notified.
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(mutableState, "$currentDialog$delegate");
                // Writing null clears the stored dialog value; ids 2 and 3 do the same.
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(mutableState, "$currentDialog$delegate");
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(mutableState, "$currentDialog$delegate");
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(mutableState, "$schedulingSlotsExpanded$delegate");
                // Like id 0, this writes false.
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(mutableState, "$openPreferenceDialog$delegate");
                mutableState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
