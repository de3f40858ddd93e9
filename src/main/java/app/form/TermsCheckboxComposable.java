/*
 * Restarts AnnotatedTextField with a captured annotated text, checked flag, checked-change
 * callback, enabled flag and link-click callback. invoke takes the Composer from its first
 * argument and returns Unit.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TermsCheckboxComposable implements Function2 {
    public final /* synthetic */ boolean $checked;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ Function1 $onCheckedChange;
    public final /* synthetic */ Function1 $onTermsAndConditionsLinkClick;
    public final /* synthetic */ AnnotatedString $text;
    public final /* synthetic */ int $$changed;

    public TermsCheckboxComposable(AnnotatedString annotatedString, boolean z, Function1 function1, boolean z2, Function1 function12, int i) {
        this.$text = annotatedString;
        this.$checked = z;
        this.$onCheckedChange = function1;
        this.$enabled = z2;
        this.$onTermsAndConditionsLinkClick = function12;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The single mask covers all five inputs. Bit 0 is set before updateChangedFlags, so a
        // stored 12 is passed as updateChangedFlags(13).
        AuthFormsKt.AnnotatedTextField(this.$text, this.$checked, this.$onCheckedChange, this.$enabled, this.$onTermsAndConditionsLinkClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
