/*
 * Content block for the country and language step of patient sign-up. Given the scaffold's
 * LazyListScope, it builds one CountryFormContent lambda and hands it to the scope. The lambda
 * gets the three displayed names, the visibility states of the country, state and language
 * dialogs, and the screen's ui state. Each dialog has its own MutableState, which is stored here
 * and passed on without being read.
 */
package app.form;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.MutableState;
import auth.ui.state.SignUpPatientUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchDialogsScaffold implements Function1 {
    /**
     * Unlike the states and uiState, the three names are forwarded without null checks, so a null
     * name reaches CountryFormContent as is.
     */
    public final String countryName;
    public final String stateName;
    public final String languageName;
    public final MutableState showSearchCountryDialog;
    public final MutableState showSearchStateDialog;
    public final MutableState showSearchLanguageDialog;
    public final SignUpPatientUiState.CountryAndAppointmentLanguageUiState uiState;

    public SearchDialogsScaffold(String str, String str2, String str3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, SignUpPatientUiState.CountryAndAppointmentLanguageUiState countryAndAppointmentLanguageUiState) {
        this.countryName = str;
        this.stateName = str2;
        this.languageName = str3;
        this.showSearchCountryDialog = mutableState;
        this.showSearchStateDialog = mutableState2;
        this.showSearchLanguageDialog = mutableState3;
        this.uiState = countryAndAppointmentLanguageUiState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast comes first, so a scope of the wrong type fails before any null check.
        androidx.compose.foundation.lazy.LazyListScope signUpPatientScaffoldScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
        MutableState mutableState = this.showSearchCountryDialog;
        Intrinsics.checkNotNullParameter(mutableState, "$showSearchCountryDialog$delegate");
        MutableState mutableState2 = this.showSearchStateDialog;
        Intrinsics.checkNotNullParameter(mutableState2, "$showSearchStateDialog$delegate");
        MutableState mutableState3 = this.showSearchLanguageDialog;
        Intrinsics.checkNotNullParameter(mutableState3, "$showSearchLanguageDialog$delegate");
        SignUpPatientUiState.CountryAndAppointmentLanguageUiState countryAndAppointmentLanguageUiState = this.uiState;
        Intrinsics.checkNotNullParameter(countryAndAppointmentLanguageUiState, "$uiState");
        Intrinsics.checkNotNullParameter(signUpPatientScaffoldScope, "$this$SignUpPatientScaffold");
        // A new ComposableLambdaImpl is built on each call, with a fixed key and tracking on. The
        // names and states go into CountryFormContent in the same order as this constructor's
        // parameters.
        signUpPatientScaffoldScope.b(null, null, new ComposableLambdaImpl(127272372, true, new SignUpPatientCountryScreenKt$CountryFormContent$1(this.countryName, this.stateName, this.languageName, mutableState, mutableState2, mutableState3, countryAndAppointmentLanguageUiState)));
        return Unit.INSTANCE;
    }
}
