/*
 * Two-argument composable callback that takes a Composer and a changed-flags Integer and
 * re-invokes one of two composables with captured arguments. The constructor used fixes variant.
 * The String constructor sets 0 and renders SignUpTextField. The Modifier constructor sets 1 and
 * renders NotificationSwitch. data holds either the String or the Modifier, so the cast in invoke
 * only succeeds for the matching variant.
 */
package app.ui.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.consent.ui2.GalbeTorScreenKt;

public final class CompanyRowRenderer implements Function2 {
    // Selects which composable is invoked.
    public final int variant;
    public final Object data;
    public final boolean value;
    public final Function1 flags;
    public final int arg0;

    public CompanyRowRenderer(final Modifier data, final boolean value, final Function1 flags, final int arg0) {
        this.variant = 1;
        this.data = data;
        this.value = value;
        this.flags = flags;
        this.arg0 = arg0;
    }

    public CompanyRowRenderer(final boolean value, final String s, final Function1 flags, final int arg0) {
        this.variant = 0;
        this.value = value;
        this.data = s;
        this.flags = flags;
        this.arg0 = arg0;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            case 0: {
                final String s = (String)this.data;
                final boolean b = this.value;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final Function1 function1 = this.flags;
                // arg0 | 0x1 sets the lowest bit before updateChangedFlags: arg0 = 6 becomes 7,
                // and arg0 = 7 stays 7.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.arg0 | 0x1);
                Intrinsics.checkNotNullParameter((Object)function1, "$onCompanyExpanded");
                // SignUpTextField takes flags, composer, text, callback and boolean in that order,
                // which differs from the constructor's order; keep this mapping when editing
                // either.
                SignUpMivemexCareScreenKt.SignUpTextField(updateChangedFlags, composer, s, function1, b);
                return Unit.INSTANCE;
            }
            // Every variant other than 0 takes this branch, and the Modifier constructor sets 1.
            default: {
                final Modifier modifier = (Modifier)this.data;
                final boolean b2 = this.value;
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                final Function1 function2 = this.flags;
                final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.arg0 | 0x1);
                Intrinsics.checkNotNullParameter((Object)modifier, "$modifier");
                Intrinsics.checkNotNullParameter((Object)function2, "$onGlobalNotificationsChanged");
                // Here the Modifier comes first and the flags last, the reverse of the
                // SignUpTextField call above.
                GalbeTorScreenKt.NotificationSwitch(modifier, b2, function2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
