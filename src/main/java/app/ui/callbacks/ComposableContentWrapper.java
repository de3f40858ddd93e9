/*
 * Restarts one of six composable screens with the arguments captured when it was first called,
 * taking the Composer and an Integer as the two invoke arguments. The kind picks the screen and
 * fixes how the three Object slots are cast. Kind 0 expects a UI state, an intent callback and a
 * Function0. Kind 1 expects an avatar, a name string and a Function3 content. Kinds 2 and up
 * expect a sign-up state, a form-intent callback and a FloatStateHolder. Every branch passes back
 * the stored modifier and both flag masks, so the restarted call sees the same inputs as the
 * first.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;

import androidx.compose.ui.Modifier;

import app.form.FormComponents;
import app.form.FormComposables;
import app.form.BelteDorEntityDaoImpl;
import app.form.PlaceholderScreens;
import app.profile2.ProfileHeader;

import auth.ui.state.SignUpPatientUiState;

import avatar.AvatarImage;

import editemail.EditEmailUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ji.Function3;

import kotlin.jvm.internal.Intrinsics;

import ui.state2.FloatStateHolder;

public final class ComposableContentWrapper implements Function2 {
    /**
     * Selects the screen. Values 0 to 4 are explicit, and any other value, such as 5, renders the
     * welcome content in the default branch.
     */
    public final int kind;
    public final Modifier modifier;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Changed-parameter mask from the first call. Each branch sets its lowest bit before
     * RecomposeScopeImplKt.updateChangedFlags processes it.
     */
    public final int changedFlags;
    /**
     * Default-parameter mask, passed through untouched so that parameters which took their
     * defaults keep them on restart.
     */
    public final int defaultFlags;

    /**
     * Keeps the tertiary slot as a plain Function, which fits the Function0 and Function3 casts of
     * kinds 0 and 1. The kind is taken from the last int, after the changed and default masks.
     */
    public ComposableContentWrapper(Object obj, Object obj2, Modifier modifier, Function function, int i, int i2, int i3) {
        this.kind = i3;
        this.primary = obj;
        this.secondary = obj2;
        this.modifier = modifier;
        this.tertiary = function;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Puts the modifier first and keeps a FloatStateHolder in the tertiary slot, which is the
     * shape the branches for kind 2 and above cast back. Again the kind is the last int.
     */
    public ComposableContentWrapper(Modifier modifier, Object obj, Function1 function1, FloatStateHolder topNavState, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.primary = obj;
        this.secondary = function1;
        this.tertiary = topNavState;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // A first argument that is not a Composer, or a second that is not an Integer,
                // throws ClassCastException before any screen is drawn.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                EditEmailUiState uiState = (EditEmailUiState) this.primary;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Function1 onIntent = (Function1) this.secondary;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                // The argument order here differs from kinds 2 and up: the state and callback come
                // before the modifier, and the Function0 follows it.
                PasswordChangeScreenKt.PasswordChangeContent(uiState, onIntent, this.modifier, (Function0) this.tertiary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AvatarImage professionalAvatar = (AvatarImage) this.primary;
                Intrinsics.checkNotNullParameter(professionalAvatar, "$professionalAvatar");
                String professionalName = (String) this.secondary;
                Intrinsics.checkNotNullParameter(professionalName, "$professionalName");
                Function3 content = (Function3) this.tertiary;
                Intrinsics.checkNotNullParameter(content, "$content");
                // The name string is checked for null like the avatar and content before the
                // header call, and the modifier sits third, between the name and the content.
                ProfileHeader.showProfessionalSection(professionalAvatar, professionalName, this.modifier, content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                SignUpPatientUiState.MainConcernUiState uiState2 = (SignUpPatientUiState.MainConcernUiState) this.primary;
                Intrinsics.checkNotNullParameter(uiState2, "$uiState");
                Function1 onFormIntent = (Function1) this.secondary;
                Intrinsics.checkNotNullParameter(onFormIntent, "$onFormIntent");
                FloatStateHolder topNavState = (FloatStateHolder) this.tertiary;
                Intrinsics.checkNotNullParameter(topNavState, "$topNavState");
                // Kinds 2, 3 and 4 share one pattern: modifier first, then state, form-intent
                // callback and top-nav state, each checked for null beforehand.
                BelteDorEntityDaoImpl.MainConcernScreen(this.modifier, uiState2, onFormIntent, topNavState, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                SignUpPatientUiState.ObjectivesUiState uiState3 = (SignUpPatientUiState.ObjectivesUiState) this.primary;
                Intrinsics.checkNotNullParameter(uiState3, "$uiState");
                Function1 onFormIntent2 = (Function1) this.secondary;
                Intrinsics.checkNotNullParameter(onFormIntent2, "$onFormIntent");
                FloatStateHolder topNavState2 = (FloatStateHolder) this.tertiary;
                Intrinsics.checkNotNullParameter(topNavState2, "$topNavState");
                FormComposables.FormScreen(this.modifier, uiState3, onFormIntent2, topNavState2, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                SignUpPatientUiState.PatientHealthConditionsUiState uiState4 = (SignUpPatientUiState.PatientHealthConditionsUiState) this.primary;
                Intrinsics.checkNotNullParameter(uiState4, "$uiState");
                Function1 onFormIntent3 = (Function1) this.secondary;
                Intrinsics.checkNotNullParameter(onFormIntent3, "$onFormIntent");
                FloatStateHolder topNavState3 = (FloatStateHolder) this.tertiary;
                Intrinsics.checkNotNullParameter(topNavState3, "$topNavState");
                FormComponents.FormScreen(this.modifier, uiState4, onFormIntent3, topNavState3, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Any kind value not matched above lands here, so the primary slot must then hold
                // a WelcomeUiState or the cast throws ClassCastException.
                SignUpPatientUiState.WelcomeUiState uiState5 = (SignUpPatientUiState.WelcomeUiState) this.primary;
                Intrinsics.checkNotNullParameter(uiState5, "$uiState");
                Function1 onFormIntent4 = (Function1) this.secondary;
                Intrinsics.checkNotNullParameter(onFormIntent4, "$onFormIntent");
                PlaceholderScreens.UiStateContent(this.modifier, uiState5, onFormIntent4, (FloatStateHolder) this.tertiary, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
