/*
 * Click action for one country row. It reports the chosen country through onFormIntent as a
 * CountrySelected event carrying its alpha2Code, then closes the search dialog by writing false to
 * the shared MutableState.
 */
package app.form;

import androidx.compose.runtime.MutableState;
import app.events3.SelectionEvent;
import auth.ui.state.CountryUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CountrySelectAction implements Function0 {
    public final Function1 onFormIntent;
    public final CountryUiState country;
    public final MutableState showSearchCountryDialog;

    public CountrySelectAction(Function1 function1, CountryUiState countryUiState, MutableState mutableState) {
        this.onFormIntent = function1;
        this.country = countryUiState;
        this.showSearchCountryDialog = mutableState;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.onFormIntent;
        Intrinsics.checkNotNullParameter(function1, "$onFormIntent");
        CountryUiState countryUiState = this.country;
        Intrinsics.checkNotNullParameter(countryUiState, "$country");
        MutableState mutableState = this.showSearchCountryDialog;
        Intrinsics.checkNotNullParameter(mutableState, "$showSearchCountryDialog$delegate");
        // The event is sent before the dialog flag is cleared. If the callback throws, setValue is
        // never reached and the dialog stays open.
        function1.invoke(new SelectionEvent.CountrySelected(countryUiState.alpha2Code));
        mutableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
