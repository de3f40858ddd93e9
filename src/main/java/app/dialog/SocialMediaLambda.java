/*
 * Replays one of three composable calls from two captured arguments when invoked with a composer.
 * $t chooses DialogContainer for 0, showText for 1 and BackButtonBar for any other value. None of
 * these targets takes a default mask, so only the captured $$changed is forwarded, with bit 0 set
 * and passed through updateChangedFlags. As in the sibling classes, the flags passed to invoke are
 * only type-checked.
 */
package app.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.family.ui.FamilyCodeComposablesKt;
import app.ui.content.RatingScreen;
import co.torravel.mivemex.common.ui.text.UiText;
import professional.model.SocialMedia;

public final class SocialMediaLambda implements kotlin.jvm.functions.Function2 {
    public final int $t;
    public final Object $second;
    public final Object $first;
    public final int $$changed;

    /**
     * Selects BackButtonBar, with the social media entry in $second and the click callback in
     * $first.
     */
    public SocialMediaLambda(SocialMedia socialMedia, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.$t = 2;
        this.$second = socialMedia;
        this.$first = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int t = this.$t;
        int changed = this.$$changed;
        Object first = this.$first;
        Object second = this.$second;
        switch (t) {
            case 0:
                {
                    kotlin.jvm.functions.Function0 onDismissRequest = (kotlin.jvm.functions.Function0) first;
                    kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) second;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismissRequest, "$onDismissRequest");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "$content");
                    DialogLayoutKt.DialogContainer(onDismissRequest, content, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    // For id 1 the modifier travels in $first as a plain object, since this class
                    // has no separate modifier field.
                    Modifier modifier = (Modifier) first;
                    UiText title = (UiText) second;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "$modifier");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "$title");
                    // Setting bit 0, e.g. 2 becomes 3, forces the nested call to recompose;
                    // updateChangedFlags then normalises the rest.
                    FamilyCodeComposablesKt.showText(modifier, title, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    SocialMedia socialMedia = (SocialMedia) second;
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) first;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    float size = RatingScreen.defaultSize;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socialMedia, "$socialMedia");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onClick");
                    RatingScreen.BackButtonBar(socialMedia, onClick, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor used for ids 0 and 1; first and second must have the types that the
     * chosen branch casts to.
     */
    public SocialMediaLambda(Object first, int changed, int t, Object second) {
        this.$t = t;
        this.$first = first;
        this.$second = second;
        this.$$changed = changed;
    }
}
