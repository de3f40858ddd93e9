/*
 * Captures the arguments of FragmentEntryPoint.TitleItem and replays that call with the Composer
 * it is invoked with. Modifier and title must be non-null when invoke runs, while subtitle may be
 * null and is passed as is.
 */
package app.compose.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class TitleContentLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final int changed;

    public TitleContentLambda(Modifier modifier, String str, String str2, boolean z, int i) {
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        String str = this.title;
        Intrinsics.checkNotNullParameter(str, "$title");
        // TitleItem takes no defaults mask, so only the changed mask is carried, with bit 0 set to
        // force the replay to run.
        FragmentEntryPoint.TitleItem(modifier, str, this.subtitle, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
