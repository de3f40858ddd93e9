/*
 * Two-argument search predicate that returns a Boolean telling whether the item's name contains
 * the search text, ignoring case. value 0 treats the item as a company, and any other value treats
 * it as a country.
 */
package app.ui.detail;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import signup.SignUpMivemexCareUiState;

import auth.ui.state.CountryUiState;

public final class SearchMatcher implements Function2 {
    // Selects which item type is matched.
    public final int value;

    public SearchMatcher(final int value) {
        this.value = value;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.value) {
            default: {
                final CountryUiState countryUiState = (CountryUiState)o;
                final String s = (String)o2;
                // Both arguments are null-checked. An item of the wrong type has already failed
                // with ClassCastException at the cast above.
                Intrinsics.checkNotNullParameter((Object)countryUiState, "item");
                Intrinsics.checkNotNullParameter((Object)s, "search");
                // With ignoreCase true, the search "PA" against the name "Japan" gives true; the
                // match can occur anywhere in the name, not only at its start.
                return StringsKt.contains((CharSequence)countryUiState.name, (CharSequence)s, true);
            }
            case 0: {
                final SignUpMivemexCareUiState.CompanyUiState companyUiState = (SignUpMivemexCareUiState.CompanyUiState)o;
                final String s2 = (String)o2;
                Intrinsics.checkNotNullParameter((Object)companyUiState, "item");
                Intrinsics.checkNotNullParameter((Object)s2, "search");
                // The company branch applies the same rule to the company name, so the two item
                // types filter identically.
                return StringsKt.contains((CharSequence)companyUiState.name, (CharSequence)s2, true);
            }
        }
    }
}
