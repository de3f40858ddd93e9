/*
 * Replays memberAvatar with a stored modifier, name, photo Uri and three masks. The first mask
 * sits between the name and the Uri as a plain argument. The second mask gets bit 0 set and serves
 * as the call's changed flags.
 */
package app.family.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import android.net.Uri;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class NamedUriContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final String $name;
    public final Uri $photoUri;
    public final Modifier $modifier;

    public NamedUriContent(Modifier modifier, String name, int changed, Uri photoUri, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$name = name;
        this.$$changed = changed;
        this.$photoUri = photoUri;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed1 = this.$$changed1;
        // Only the name is null-checked. A null photo Uri or modifier reaches memberAvatar as is.
        Intrinsics.checkNotNullParameter(this.$name, "$name");
        FamilyMemberAvatarsKt.memberAvatar(this.$modifier, this.$name, this.$$changed, this.$photoUri, composer, RecomposeScopeImplKt.updateChangedFlags(changed1 | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
