/*
 * Content block for the company step of the patient sign-up scaffold. It is called with the
 * scaffold's LazyListScope and builds a DepartmentItemContent lambda around the stored company
 * state, form callback and department dialog flag. It then hands that lambda to the scope together
 * with two null arguments.
 */
package app.form;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.MutableState;
import auth.ui.state.SignUpPatientUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PatientSignUpScaffoldContent implements Function1 {
    public final SignUpPatientUiState.CompanyUiState uiState;
    public final Function1 onFormIntent;
    public final MutableState showSearchCompanyDepartmentDialog;

    public PatientSignUpScaffoldContent(SignUpPatientUiState.CompanyUiState companyUiState, Function1 onFormIntent, MutableState showSearchCompanyDepartmentDialog) {
        this.uiState = companyUiState;
        this.onFormIntent = onFormIntent;
        this.showSearchCompanyDepartmentDialog = showSearchCompanyDepartmentDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LazyListScope. The cast runs before the null checks, so a wrong
        // type fails with ClassCastException first.
        androidx.compose.foundation.lazy.LazyListScope signUpPatientScaffoldScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
        SignUpPatientUiState.CompanyUiState companyUiState = this.uiState;
        Intrinsics.checkNotNullParameter(companyUiState, "$uiState");
        Function1 function1 = this.onFormIntent;
        Intrinsics.checkNotNullParameter(function1, "$onFormIntent");
        MutableState mutableState = this.showSearchCompanyDepartmentDialog;
        Intrinsics.checkNotNullParameter(mutableState, "$showSearchCompanyDepartmentDialog$delegate");
        Intrinsics.checkNotNullParameter(signUpPatientScaffoldScope, "$this$SignUpPatientScaffold");
        // A new lambda is created on every call. The first ComposableLambdaImpl argument is its
        // fixed key, and true marks it as tracked.
        signUpPatientScaffoldScope.b(null, null, new ComposableLambdaImpl(225651174, true, new DepartmentScreenKt$DepartmentItemContent$2(companyUiState, function1, mutableState)));
        return Unit.INSTANCE;
    }
}
