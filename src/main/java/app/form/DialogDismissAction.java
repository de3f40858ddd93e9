/*
 * Confirms a choice made in one of two search dialogs and then hides that dialog, with kind
 * picking which one. Kind 0 reads the department held in a MutableState and, if one is set, sends
 * DepartmentSelected. Kind 1 sends StateSelected with the stored division's code. Both branches
 * then write false to that dialog's visibility state.
 */
package app.form;

import androidx.compose.runtime.MutableState;
import app.events3.CompanyEvent;
import app.events3.SelectionEvent;
import auth.ui.state.AdministrativeDivisionUiState;
import auth.ui.state.DepartmentInfoState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissAction implements Function0 {
    /**
     * Set only by the constructor that was used: 0 for the department dialog, 1 for the state
     * dialog.
     */
    public final int kind;
    public final MutableState state;
    public final Function1 onFormIntent;
    public final Object argument;

    /**
     * In this form, state holds the selected department and argument holds the dialog's visibility
     * flag.
     */
    public DialogDismissAction(MutableState mutableState, Function1 function1, MutableState mutableState2) {
        this.kind = 0;
        this.state = mutableState;
        this.onFormIntent = function1;
        this.argument = mutableState2;
    }

    /**
     * Here the roles are swapped: state is the visibility flag and argument is the division whose
     * code is reported.
     */
    public DialogDismissAction(Function1 function1, AdministrativeDivisionUiState administrativeDivisionUiState, MutableState mutableState) {
        this.kind = 1;
        this.onFormIntent = function1;
        this.argument = administrativeDivisionUiState;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        Function1 function1 = this.onFormIntent;
        Object obj = this.argument;
        switch (i) {
            case 0:
                MutableState mutableState2 = (MutableState) obj;
                Intrinsics.checkNotNullParameter(mutableState, "$selectedDepartment$delegate");
                Intrinsics.checkNotNullParameter(function1, "$onFormIntent");
                Intrinsics.checkNotNullParameter(mutableState2, "$showSearchCompanyDepartmentDialog$delegate");
                DepartmentInfoState departmentInfoState = (DepartmentInfoState) mutableState.getValue();
                // When no department is chosen, no event is sent, but the dialog is still closed
                // below.
                if (departmentInfoState != null) {
                    function1.invoke(new CompanyEvent.DepartmentSelected(departmentInfoState));
                }
                mutableState2.setValue(Boolean.FALSE);
                break;
            default:
                AdministrativeDivisionUiState administrativeDivisionUiState = (AdministrativeDivisionUiState) obj;
                Intrinsics.checkNotNullParameter(function1, "$onFormIntent");
                Intrinsics.checkNotNullParameter(administrativeDivisionUiState, "$administrativeDivision");
                Intrinsics.checkNotNullParameter(mutableState, "$showSearchStateDialog$delegate");
                function1.invoke(new SelectionEvent.StateSelected(administrativeDivisionUiState.code));
                mutableState.setValue(Boolean.FALSE);
                break;
        }
        return unit;
    }
}
