/*
 * Packs one of three composable calls, with its captured arguments, into a Function2 that takes a
 * Composer and an Int. The kind field picks the target: 0 calls SignUpKt.NavHost, 1 calls
 * TagListKt.TagChip, and any other value calls ProfileHeader.drawAvatarAndName. Each branch casts
 * arg1 and arg2 to that target's types and passes the shared modifier, so one class serves all
 * three call sites. Each branch re-invokes its target with the stored flags instead of the Int the
 * caller supplies.
 */
package app.navigation;

import androidx.compose.ui.Modifier;

import avatar.AvatarImage;
import app.filter.sheet.TagListKt;
import app.profile2.ProfileHeader;

import sydafen.SydaFenResultUiState;

import androidx.compose.ui.text.TextStyle;

import lifecycle.x_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import signup.navigation.SignInGraph;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpComposableLambda implements Function2 {
    /**
     * Passed unchanged as the last argument of every target call.
     */
    public final int changed;
    /**
     * Captured change bitmask; every branch passes it through updateChangedFlags with bit 0 set.
     */
    public final int flags;
    public final int kind;
    public final Modifier modifier;
    public final Object arg1;
    public final Object arg2;

    /**
     * General constructor; its parameter order is flags, changed, kind, which differs from the
     * five-argument constructor below.
     */
    public SignUpComposableLambda(int flags, int changed, int kind, Modifier modifier, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Fixes kind to 0, so an instance built here always takes the NavHost branch.
     */
    public SignUpComposableLambda(Modifier modifier, x_2 navHostController, SignInGraph.SignInRoute.SignInArgs signInArgs, int flags, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.arg1 = navHostController;
        this.arg2 = signInArgs;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int flags = this.flags;
        Object second = this.arg2;
        Object first = this.arg1;
        switch (kind) {
            case 0:
                x_2 navHostController = (x_2) first;
                SignInGraph.SignInRoute.SignInArgs signInArgs = (SignInGraph.SignInRoute.SignInArgs) second;
                // The Int argument, cast on the next line, is only cast and dereferenced, so it
                // throws if it is not a non-null Integer; its value is never read.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Intrinsics.checkNotNullParameter(navHostController, "$navHostController");
                Intrinsics.checkNotNullParameter(signInArgs, "$defaultSignInArgs");
                // ORing 1 sets the lowest bit of the stored flags before updateChangedFlags
                // adjusts them for this re-invocation.
                SignUpKt.NavHost(this.modifier, navHostController, signInArgs, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changed);
                return Unit.INSTANCE;
            case 1:
                // For kind 1, arg1 holds the result tag and arg2 its text style.
                SydaFenResultUiState.ResultTag resultTag = (SydaFenResultUiState.ResultTag) first;
                TextStyle textStyle = (TextStyle) second;
                Composer tagComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Intrinsics.checkNotNullParameter(resultTag, "$tag");
                Intrinsics.checkNotNullParameter(textStyle, "$textStyle");
                TagListKt.TagChip(resultTag, textStyle, this.modifier, tagComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changed);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 lands here, so arg1 must be an AvatarImage and arg2 a
                // String, or these casts throw.
                AvatarImage avatarImage = (AvatarImage) first;
                String professionalName = (String) second;
                Composer headerComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Intrinsics.checkNotNullParameter(avatarImage, "$professionalAvatar");
                Intrinsics.checkNotNullParameter(professionalName, "$professionalName");
                ProfileHeader.drawAvatarAndName(avatarImage, professionalName, this.modifier, headerComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changed);
                return Unit.INSTANCE;
        }
    }
}
