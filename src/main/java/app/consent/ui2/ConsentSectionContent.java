/*
 * Replays one ConsentSectionKt.ConsentSection call from stored arguments. invoke takes the
 * Composer from its first argument and unboxes and drops the Integer second argument. It
 * null-checks the modifier, category string and both callbacks, then passes them on with the
 * enabled flag and the adjusted changed mask.
 */
package app.consent.ui2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ConsentSectionContent implements Function2 {
    public final String $category;
    public final int $changed;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function1 $onConsentUpdated;
    public final Function0 $onReadTermsClick;

    /**
     * The string argument is the category. The one-argument callback comes before the no-argument
     * one, matching the order in which ConsentSection receives them.
     */
    public ConsentSectionContent(Modifier modifier, String str, boolean enabled, Function1 function1, Function0 function0, int changed) {
        this.$modifier = modifier;
        this.$category = str;
        this.$enabled = enabled;
        this.$onConsentUpdated = function1;
        this.$onReadTermsClick = function0;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.$modifier;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        String str = this.$category;
        // checkNotNullParameter throws a NullPointerException naming $category if the stored
        // string is null, so a null category fails here before ConsentSection runs.
        Intrinsics.checkNotNullParameter(str, "$category");
        Function1 function1 = this.$onConsentUpdated;
        Intrinsics.checkNotNullParameter(function1, "$onConsentUpdated");
        Function0 function0 = this.$onReadTermsClick;
        Intrinsics.checkNotNullParameter(function0, "$onReadTermsClick");
        ConsentSectionKt.ConsentSection(modifier, str, this.$enabled, function1, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
