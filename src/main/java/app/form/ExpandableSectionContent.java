/*
 * Stores the thirteen constructor arguments of a FormSection call, covering the country, state and
 * language fields, so Compose can run that call again. invoke null-checks the three expand
 * callbacks and passes the names, flags and callbacks back in the same order.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandableSectionContent implements Function2 {
    public final String countryName;
    public final String stateName;
    public final String languageName;
    public final boolean countriesExpanded;
    public final boolean statesExpanded;
    public final boolean languagesExpanded;
    public final Function1 onCountriesExpanded;
    public final Function1 onStatesExpanded;
    public final Function1 onLanguagesExpanded;
    public final boolean showStates;
    public final boolean enabled;
    /**
     * There are two changed masks because FormSection takes two. Only the first is ORed with 1
     * before updateChangedFlags; changed1 goes through updateChangedFlags as stored.
     */
    public final int changed;
    public final int changed1;

    public ExpandableSectionContent(String str, String str2, String str3, boolean z, boolean z2, boolean z3, Function1 function1, Function1 function12, Function1 function13, boolean z4, boolean z5, int i, int i2) {
        this.countryName = str;
        this.stateName = str2;
        this.languageName = str3;
        this.countriesExpanded = z;
        this.statesExpanded = z2;
        this.languagesExpanded = z3;
        this.onCountriesExpanded = function1;
        this.onStatesExpanded = function12;
        this.onLanguagesExpanded = function13;
        this.showStates = z4;
        this.enabled = z5;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function1 function1 = this.onCountriesExpanded;
        Intrinsics.checkNotNullParameter(function1, "$onCountriesExpanded");
        Function1 function12 = this.onStatesExpanded;
        Intrinsics.checkNotNullParameter(function12, "$onStatesExpanded");
        Function1 function13 = this.onLanguagesExpanded;
        Intrinsics.checkNotNullParameter(function13, "$onLanguagesExpanded");
        // The three names and the boolean flags are not checked here and reach FormSection exactly
        // as stored.
        SignUpPatientCountryScreenKt.FormSection(this.countryName, this.stateName, this.languageName, this.countriesExpanded, this.statesExpanded, this.languagesExpanded, function1, function12, function13, this.showStates, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
