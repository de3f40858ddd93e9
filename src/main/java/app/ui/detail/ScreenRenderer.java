/*
 * Renders one sign-up or review screen composable, chosen by flip, from captured state, callbacks
 * and a Modifier. Each constructor stores its arguments into the shared fields, and invoke casts
 * value and o back to the types its branch expects, null-checks them, derives the changed mask
 * from arg0 and forwards arg1 unchanged. flip 0 is SignUpMivemexCareScreen, 1 TeldeTecScreen, 2
 * BirthdateScreen, 3 the country screen, 4 CredentialsScreen, 5 GenderScreen, and any other value
 * RestrictionsAndDiseasesScreen. The first and third constructors take flip from the caller, so
 * the state passed must match that screen.
 */
package app.ui.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import signup.SignUpMivemexCareUiState;

import review.TeldeTecState;
import review.ui.ProfessionalReviewScreenKt;

import app.form.SignUpPatientBirthdateScreenKt;
import app.form.SignUpPatientCountryScreenKt;
import app.form.SignUpPatientCredentialsScreenKt;
import app.form.SignUpPatientGenderScreenKt;
import app.form.SignUpPatientRestrictionsScreenKt;

import auth.ui.state.SignUpPatientUiState;

import ui.state2.FloatStateHolder;

public final class ScreenRenderer implements Function2 {
    /**
     * Holds a FloatStateHolder top-nav state for flips 2 to 5 and the default, or a Function0 for
     * flips 0 and 1.
     */
    public final Object o;
    /**
     * Passed to every screen, and no branch null-checks it.
     */
    public final Modifier data;
    /**
     * The screen's event callback: onFormIntent for the sign-up patient screens, onIntent for flip
     * 0, and the Function1 argument of TeldeTecScreen for flip 1.
     */
    public final Function1 flags;
    /**
     * The screen's UI state. Its runtime type must match flip, for example a GenderUiState with
     * flip 5; otherwise the cast in invoke throws ClassCastException.
     */
    public final Object value;
    /**
     * Changed-flags mask from the caller; invoke sets its lowest bit before calling
     * updateChangedFlags.
     */
    public final int arg0;
    /**
     * Passed through unchanged as the last argument of every screen call.
     */
    public final int arg1;
    // Selects which screen composable is invoked.
    public final int flip;

    /**
     * flip comes from the caller, and o is a FloatStateHolder. Only flips 2 to 5 and the default
     * read o as FloatStateHolder, so flips 0 and 1 would fail their Function0 cast when built this
     * way.
     */
    public ScreenRenderer(final Modifier data, final Object value, final Function1 flags, final FloatStateHolder o, final int arg0, final int arg1, final int flip) {
        this.flip = flip;
        this.data = data;
        this.value = value;
        this.flags = flags;
        this.o = o;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * Fixes flip 0, so the sign-up state, onIntent and onNavigateUp always reach
     * SignUpMivemexCareScreen.
     */
    public ScreenRenderer(final SignUpMivemexCareUiState value, final Function1 flags, final Function0 o, final Modifier data, final int arg0, final int arg1) {
        this.flip = 0;
        this.value = value;
        this.flags = flags;
        this.o = o;
        this.data = data;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * Stores the same fields as the first constructor but takes the Modifier third, and the same
     * flip limits apply.
     */
    public ScreenRenderer(final Object value, final Function1 flags, final Modifier modifier, final FloatStateHolder o, final int arg0, final int arg1, final int flip) {
        this.flip = flip;
        this.value = value;
        this.flags = flags;
        this.data = modifier;
        this.o = o;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * Fixes flip 1 for TeldeTecScreen: the Function0 goes into o and the Function1 into flags.
     */
    public ScreenRenderer(final TeldeTecState value, final Modifier modifier, final Function0 function0, final Function1 function2, final int arg0, final int arg1) {
        this.flip = 1;
        this.value = value;
        this.data = modifier;
        this.o = function0;
        this.flags = function2;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * Fixes flip 3, so the country state always pairs with the country screen.
     */
    public ScreenRenderer(final SignUpPatientUiState.CountryAndAppointmentLanguageUiState value, final Modifier data, final Function1 flags, final FloatStateHolder o, final int arg0, final int arg1) {
        this.flip = 3;
        this.value = value;
        this.data = data;
        this.flags = flags;
        this.o = o;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // A switch matches by value, so the case order here has no effect; a flip such as 6 or -1
        // takes the default branch.
        switch (this.flip) {
            default: {
                final SignUpPatientUiState.RestrictionsAndDiseasesUiState restrictionsAndDiseasesUiState = (SignUpPatientUiState.RestrictionsAndDiseasesUiState)this.value;
                final FloatStateHolder floatStateHolder = (FloatStateHolder)this.o;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final Function1 function1 = this.flags;
                // A null state, callback or top-nav state throws here, before the screen is
                // composed.
                Intrinsics.checkNotNullParameter((Object)restrictionsAndDiseasesUiState, "$uiState");
                Intrinsics.checkNotNullParameter((Object)function1, "$onFormIntent");
                Intrinsics.checkNotNullParameter((Object)floatStateHolder, "$topNavState");
                // Every branch derives its mask this way: arg0 = 0 gives 1, and arg0 = 8 gives 9,
                // before updateChangedFlags.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.arg0 | 0x1);
                // The Modifier's position differs per screen. It is first here and for
                // GenderScreen, second for the country and review screens, third for
                // CredentialsScreen and BirthdateScreen, and fourth for SignUpMivemexCareScreen.
                // Keep each call matched to its signature.
                SignUpPatientRestrictionsScreenKt.RestrictionsAndDiseasesScreen(this.data, restrictionsAndDiseasesUiState, function1, floatStateHolder, composer, updateChangedFlags, this.arg1);
                return Unit.INSTANCE;
            }
            case 5: {
                final SignUpPatientUiState.GenderUiState genderUiState = (SignUpPatientUiState.GenderUiState)this.value;
                final FloatStateHolder floatStateHolder2 = (FloatStateHolder)this.o;
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                final Function1 function2 = this.flags;
                Intrinsics.checkNotNullParameter((Object)genderUiState, "$uiState");
                Intrinsics.checkNotNullParameter((Object)function2, "$onFormIntent");
                Intrinsics.checkNotNullParameter((Object)floatStateHolder2, "$topNavState");
                final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.arg0 | 0x1);
                // GenderScreen uses the same argument order as the restrictions screen, so these
                // two branches differ only in state type and target.
                SignUpPatientGenderScreenKt.GenderScreen(this.data, genderUiState, function2, floatStateHolder2, composer2, updateChangedFlags2, this.arg1);
                return Unit.INSTANCE;
            }
            case 4: {
                final SignUpPatientUiState.CredentialsUiState credentialsUiState = (SignUpPatientUiState.CredentialsUiState)this.value;
                final FloatStateHolder floatStateHolder3 = (FloatStateHolder)this.o;
                final Composer composer3 = (Composer)o;
                ((Integer)o2).intValue();
                final Function1 function3 = this.flags;
                Intrinsics.checkNotNullParameter((Object)credentialsUiState, "$uiState");
                Intrinsics.checkNotNullParameter((Object)function3, "$onFormIntent");
                Intrinsics.checkNotNullParameter((Object)floatStateHolder3, "$topNavState");
                final int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.arg0 | 0x1);
                // CredentialsScreen and BirthdateScreen both take state, callback, Modifier and
                // top-nav state, in that order.
                SignUpPatientCredentialsScreenKt.CredentialsScreen(credentialsUiState, function3, this.data, floatStateHolder3, composer3, updateChangedFlags3, this.arg1);
                return Unit.INSTANCE;
            }
            case 3: {
                final SignUpPatientUiState.CountryAndAppointmentLanguageUiState countryAndAppointmentLanguageUiState = (SignUpPatientUiState.CountryAndAppointmentLanguageUiState)this.value;
                final FloatStateHolder floatStateHolder4 = (FloatStateHolder)this.o;
                final Composer composer4 = (Composer)o;
                ((Integer)o2).intValue();
                final Function1 function4 = this.flags;
                Intrinsics.checkNotNullParameter((Object)countryAndAppointmentLanguageUiState, "$uiState");
                Intrinsics.checkNotNullParameter((Object)function4, "$onFormIntent");
                Intrinsics.checkNotNullParameter((Object)floatStateHolder4, "$topNavState");
                final int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.arg0 | 0x1);
                // Flip 3 is reached from the fixed country constructor and also from the general
                // constructors when they are given flip 3.
                SignUpPatientCountryScreenKt.CountryAndAppointmentLanguageScreen(countryAndAppointmentLanguageUiState, this.data, function4, floatStateHolder4, composer4, updateChangedFlags4, this.arg1);
                return Unit.INSTANCE;
            }
            case 2: {
                final SignUpPatientUiState.BirthdateUiState birthdateUiState = (SignUpPatientUiState.BirthdateUiState)this.value;
                final FloatStateHolder floatStateHolder5 = (FloatStateHolder)this.o;
                final Composer composer5 = (Composer)o;
                ((Integer)o2).intValue();
                final Function1 function5 = this.flags;
                Intrinsics.checkNotNullParameter((Object)birthdateUiState, "$uiState");
                Intrinsics.checkNotNullParameter((Object)function5, "$onFormIntent");
                Intrinsics.checkNotNullParameter((Object)floatStateHolder5, "$topNavState");
                final int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.arg0 | 0x1);
                SignUpPatientBirthdateScreenKt.BirthdateScreen(birthdateUiState, function5, this.data, floatStateHolder5, composer5, updateChangedFlags5, this.arg1);
                return Unit.INSTANCE;
            }
            case 1: {
                final TeldeTecState teldeTecState = (TeldeTecState)this.value;
                final Function0 function6 = (Function0)this.o;
                final Composer composer6 = (Composer)o;
                ((Integer)o2).intValue();
                // Only the state is null-checked; the Function0 from o and the flags callback
                // reach TeldeTecScreen unchecked.
                Intrinsics.checkNotNullParameter((Object)teldeTecState, "$uiState");
                final int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.arg0 | 0x1);
                // The arguments follow the fixed constructor's parameter order: state, Modifier,
                // the Function0 from o, then the flags callback.
                ProfessionalReviewScreenKt.TeldeTecScreen(teldeTecState, this.data, function6, this.flags, composer6, updateChangedFlags6, this.arg1);
                return Unit.INSTANCE;
            }
            case 0: {
                final SignUpMivemexCareUiState signUpMivemexCareUiState = (SignUpMivemexCareUiState)this.value;
                final Function0 function9 = (Function0)this.o;
                final Composer composer7 = (Composer)o;
                ((Integer)o2).intValue();
                final Function1 function8 = this.flags;
                // All three captured values are checked in this branch, unlike flip 1, so a null
                // onIntent or onNavigateUp throws before composing.
                Intrinsics.checkNotNullParameter((Object)signUpMivemexCareUiState, "$uiState");
                Intrinsics.checkNotNullParameter((Object)function8, "$onIntent");
                Intrinsics.checkNotNullParameter((Object)function9, "$onNavigateUp");
                final int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.arg0 | 0x1);
                SignUpMivemexCareScreenKt.SignUpMivemexCareScreen(signUpMivemexCareUiState, function8, function9, this.data, composer7, updateChangedFlags7, this.arg1);
                return Unit.INSTANCE;
            }
        }
    }
}
