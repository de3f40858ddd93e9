/*
 * Replays familyMemberGroup with a captured modifier, long token, click callback, title, member
 * list and three masks. The first stored mask travels as an ordinary argument in the middle of the
 * call. The second mask gets bit 0 set and is normalized as the call's changed flags.
 */
package app.family.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import co.torravel.mivemex.common.ui.text.UiText;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class MembersListContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final List $members;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final long $token;
    public final UiText $title;

    public MembersListContent(Modifier modifier, long token, Function0 onClick, UiText title, int changed, List members, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$token = token;
        this.$onClick = onClick;
        this.$title = title;
        // Passed to familyMemberGroup between the title and the members, not used as the call's
        // changed flags.
        this.$$changed = changed;
        this.$members = members;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed1 = this.$$changed1;
        Intrinsics.checkNotNullParameter(this.$title, "$title");
        // The title and member list must be non-null. An empty list passes the check and is
        // forwarded as is.
        Intrinsics.checkNotNullParameter(this.$members, "$members");
        FamilyMemberAvatarsKt.familyMemberGroup(this.$modifier, this.$token, this.$onClick, this.$title, this.$$changed, this.$members, composer, RecomposeScopeImplKt.updateChangedFlags(changed1 | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
