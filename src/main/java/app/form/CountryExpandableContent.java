/*
 * Repeats a CountryField call for Compose with the stored name, expand callback, expanded flag and
 * enabled flag. invoke casts the Composer, discards the incoming Integer and sets the lowest bit
 * of the stored mask to force the restarted call.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CountryExpandableContent implements Function2 {
    public final boolean expanded;
    public final String countryName;
    public final boolean enabled;
    public final Function1 onCountriesExpanded;
    public final int changed;

    public CountryExpandableContent(int i, String str, Function1 function1, boolean z, boolean z2) {
        this.expanded = z;
        this.countryName = str;
        this.enabled = z2;
        this.onCountriesExpanded = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function1 function1 = this.onCountriesExpanded;
        // Only the callback is null-checked. countryName is passed on as stored, so a null name
        // reaches CountryField unchanged.
        Intrinsics.checkNotNullParameter(function1, "$onCountriesExpanded");
        SignUpPatientCountryScreenKt.CountryField(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.countryName, function1, this.expanded, this.enabled);
        return Unit.INSTANCE;
    }
}
